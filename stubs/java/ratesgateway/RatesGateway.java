/*
 * STAND-IN for the company's rates gateway, which can't be had here. A small working replacement
 * for the six appRate/* calls the app makes: it keeps each device's home list and price-ratio pair
 * in memory and computes every answer (cross rates, daily ranges, bank prices, letter groups,
 * version checks) from the data file stubs/rates.json. Logos are one placeholder image,
 * stubs/logo.png. Start: see README.md; tests start it in-process with start(0).
 */
package ratesgateway;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class RatesGateway {
    private static final Gson GSON = new Gson();

    private final JsonObject data;
    private final Map<String, JsonObject> currencies = new TreeMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private HttpServer server;

    /** What the gateway keeps per device id. */
    private static class Device {
        String main;
        List<String> subs;
        String pairMain;
        String pairSub;
    }

    /** A failure answered with its result code and message. */
    private static class Failure extends Exception {
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public RatesGateway(File dataFile) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, JsonObject.class);
        }
        for (JsonElement currency : data.getAsJsonArray("currencies")) {
            currencies.put(currency.getAsJsonObject().get("code").getAsString(), currency.getAsJsonObject());
        }
    }

    /** Starts on the port (0: a free one) of this machine's loopback address and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = new RatesGateway(new File("stubs/rates.json")).start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("rates gateway stand-in on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/logo/")) {
            send(exchange, 200, "image/png", Files.readAllBytes(new File("stubs/logo.png").toPath()));
            return;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            Object result;
            synchronized (this) {
                switch (path) {
                    case "/appRate/queryBaseCurrencies2":
                        result = baseCurrencies(required(query, "deviceId"), required(query, "languageCode"), base);
                        break;
                    case "/appRate/homeExchangeRateInfo2":
                        result = homeList(device(required(query, "deviceId")), base);
                        break;
                    case "/appRate/operate":
                        result = operate(body(exchange), base);
                        break;
                    case "/appRate/inqueryCurrencyParity2":
                        result = parity(device(required(query, "deviceId")), base);
                        break;
                    case "/appRate/changeCurrencyParity":
                        result = changeParity(body(exchange), base);
                        break;
                    case "/appRate/versionInfo":
                        result = versionInfo(required(query, "version"));
                        break;
                    default:
                        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                        return;
                }
            }
            answer.put("code", "Success");
            answer.put("message", "");
            answer.put("data", result);
        } catch (Failure failure) {
            answer.put("code", failure.code);
            answer.put("message", failure.getMessage());
        } catch (RuntimeException e) {
            answer.put("code", "ParameterError");
            answer.put("message", "请求参数错误");
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private List<Object> baseCurrencies(String deviceId, String languageCode, String base) throws Failure {
        if (!"EN-US".equals(languageCode) && !"ZH-CN".equals(languageCode)) {
            throw new Failure("ParameterError", "不支持的语言: " + languageCode);
        }
        String nameKey = "EN-US".equals(languageCode) ? "en" : "zh";
        List<Object> list = new ArrayList<>();
        char group = 0;
        for (JsonObject currency : currencies.values()) {
            String code = currency.get("code").getAsString();
            int flag = currency.get("popular").getAsBoolean() ? 0 : 1;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("currencyCnName", currency.get(nameKey).getAsString());
            item.put("currencyCode", code);
            item.put("logoUrl", base + "logo/" + code + ".png");
            item.put("isPopular", flag);
            item.put("isDefault", flag);
            item.put("dict", code.charAt(0) == group ? "" : String.valueOf(code.charAt(0)));
            group = code.charAt(0);
            list.add(item);
        }
        return list;
    }

    /** The reversed header pair (type 1), the header pair, then main to each other sub. */
    private List<Object> homeList(Device device, String base) {
        List<Object> list = new ArrayList<>();
        list.add(rateItem(device.subs.get(0), device.main, 1, 0, base));
        for (int i = 0; i < device.subs.size(); i++) {
            list.add(rateItem(device.main, device.subs.get(i), 3, i + 1, base));
        }
        return list;
    }

    private Map<String, Object> rateItem(String main, String sub, int type, int showSeq, String base) {
        double today = rate(sub, "today") / rate(main, "today");
        double yesterday = rate(sub, "yesterday") / rate(main, "yesterday");
        double range = (today / yesterday - 1) * 100;
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("mainCurrencyCode", main);
        item.put("mainCurrencyName", currencies.get(main).get("zh").getAsString());
        item.put("subCurrencyCode", sub);
        item.put("subCurrencyName", currencies.get(sub).get("zh").getAsString());
        item.put("exchangeRate", decimal(today));
        item.put("range", Math.abs(range) < 0.005 ? "0.00%" : String.format(Locale.US, "%+.2f%%", range));
        item.put("fromSource", "stand-in");
        item.put("showSeq", String.valueOf(showSeq));
        item.put("logoUrl", base + "logo/" + sub + ".png");
        item.put("type", type);
        item.put("mainLogoUrl", base + "logo/" + main + ".png");
        return item;
    }

    private List<Object> operate(JsonObject body, String base) throws Failure {
        Device device = device(string(body, "deviceId"));
        List<String> codes = new ArrayList<>();
        if (body.has("data") && body.get("data").isJsonArray()) {
            for (JsonElement element : body.getAsJsonArray("data")) {
                codes.add(known(string(element.getAsJsonObject(), "subCurrencyCode")));
            }
        }
        int actionType = body.has("actionType") ? body.get("actionType").getAsInt() : 0;
        if (actionType != 4 && actionType != 6 && codes.isEmpty()) {
            throw new Failure("ParameterError", "缺少货币");
        }
        switch (actionType) {
            case 1:
                if (codes.get(0).equals(device.main) || device.subs.contains(codes.get(0))) {
                    throw new Failure("ParameterError", "该货币已在列表中");
                }
                device.subs.add(codes.get(0));
                break;
            case 2:
                if (device.subs.size() < 2 || !device.subs.remove(codes.get(0))) {
                    throw new Failure("ParameterError", "无法删除该货币");
                }
                break;
            case 3:
                if (codes.size() != device.subs.size() || !codes.containsAll(device.subs)) {
                    throw new Failure("ParameterError", "排序与列表不符");
                }
                device.subs = codes;
                break;
            case 4:
                setMain(device, known(string(body, "mainCurrencyCode")));
                break;
            case 5:
                if (codes.get(0).equals(device.main)) {
                    setMain(device, device.subs.get(0));
                } else {
                    device.subs.remove(codes.get(0));
                    device.subs.add(0, codes.get(0));
                }
                break;
            case 6:
                setMain(device, device.subs.get(0));
                break;
            default:
                throw new Failure("ParameterError", "未知操作: " + actionType);
        }
        return homeList(device, base);
    }

    /** A new main currency; when it was a sub, the old main takes its place. */
    private static void setMain(Device device, String code) {
        int index = device.subs.indexOf(code);
        if (index >= 0) {
            device.subs.set(index, device.main);
        }
        device.main = code;
    }

    private List<Object> parity(Device device, String base) {
        double mid = rate(device.pairSub, "today") / rate(device.pairMain, "today");
        List<Object> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("banks")) {
            JsonObject bank = element.getAsJsonObject();
            double spread = bank.get("spread").getAsDouble();
            String code = bank.get("code").getAsString();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("mainCurrencyCode", device.pairMain);
            item.put("subCurrencyCode", device.pairSub);
            item.put("mainCurrencyName", currencies.get(device.pairMain).get("zh").getAsString());
            item.put("subCurrencyName", currencies.get(device.pairSub).get("zh").getAsString());
            item.put("orgCode", code);
            item.put("orgName", bank.get("name").getAsString());
            item.put("huiIn", decimal(mid * (1 - spread)));
            item.put("huiOut", decimal(mid * (1 + spread)));
            item.put("chaoIn", decimal(mid * (1 - bank.get("cashSpread").getAsDouble())));
            item.put("chaoOut", decimal(mid * (1 + spread)));
            item.put("midPrice", decimal(mid));
            item.put("mainLogoUrl", base + "logo/" + device.pairMain + ".png");
            item.put("subLogoUrl", base + "logo/" + device.pairSub + ".png");
            item.put("orgLogoUrl", base + "logo/" + code + ".png");
            list.add(item);
        }
        return list;
    }

    private List<Object> changeParity(JsonObject body, String base) throws Failure {
        Device device = device(string(body, "deviceId"));
        String main = known(string(body, "mainCurrencyCode"));
        String sub = known(string(body, "subCurrencyCode"));
        if (main.equals(sub)) {
            throw new Failure("ParameterError", "两种货币相同");
        }
        device.pairMain = main;
        device.pairSub = sub;
        return parity(device, base);
    }

    private Map<String, Object> versionInfo(String version) throws Failure {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("constraint", String.valueOf(compareVersions(version, data.get("minimumVersion").getAsString()) < 0));
        item.put("newVersion", String.valueOf(compareVersions(version, data.get("latestVersion").getAsString()) < 0));
        item.put("versionNo", data.get("latestVersion").getAsString());
        return item;
    }

    private static int compareVersions(String left, String right) throws Failure {
        String[] a = left.split("\\.");
        String[] b = right.split("\\.");
        try {
            for (int i = 0; i < Math.max(a.length, b.length); i++) {
                int difference = (i < a.length ? Integer.parseInt(a[i]) : 0) - (i < b.length ? Integer.parseInt(b[i]) : 0);
                if (difference != 0) {
                    return difference;
                }
            }
        } catch (NumberFormatException e) {
            throw new Failure("ParameterError", "版本号无效: " + left);
        }
        return 0;
    }

    private Device device(String deviceId) {
        return devices.computeIfAbsent(deviceId, id -> {
            Device device = new Device();
            device.main = data.get("homeMain").getAsString();
            device.subs = new ArrayList<>();
            for (JsonElement sub : data.getAsJsonArray("homeSubs")) {
                device.subs.add(sub.getAsString());
            }
            device.pairMain = data.get("pairMain").getAsString();
            device.pairSub = data.get("pairSub").getAsString();
            return device;
        });
    }

    private double rate(String code, String day) {
        return currencies.get(code).get(day).getAsDouble();
    }

    private String known(String code) throws Failure {
        if (!currencies.containsKey(code)) {
            throw new Failure("DataNotFound", "未知货币: " + code);
        }
        return code;
    }

    private static String decimal(double value) {
        return String.format(Locale.US, "%.4f", value);
    }

    private static String required(Map<String, String> query, String name) throws Failure {
        String value = query.get(name);
        if (value == null || value.isEmpty()) {
            throw new Failure("ParameterError", "缺少参数 " + name);
        }
        return value;
    }

    private static String string(JsonObject object, String name) throws Failure {
        if (!object.has(name) || object.get(name).isJsonNull() || object.get(name).getAsString().isEmpty()) {
            throw new Failure("ParameterError", "缺少参数 " + name);
        }
        return object.get(name).getAsString();
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject body = GSON.fromJson(reader, JsonObject.class);
            return body == null ? new JsonObject() : body;
        }
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                            URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
