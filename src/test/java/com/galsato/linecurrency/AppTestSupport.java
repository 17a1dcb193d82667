package com.galsato.linecurrency;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.inputmethodservice.Keyboard;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.galsato.DoctorApplication;
import com.galsato.common.caculator.KeyboardManager;
import com.galsato.common.tools.DeviceUtils;
import com.galsato.linecurrency.controller.currencylist.CurrencyListActivity;
import com.galsato.linecurrency.controller.tabbar.MainActivity2;
import com.galsato.linecurrency.controller.welcome.WelcomeActivity;
import com.galsato.linecurrency.model.UserCurrencyDtoModel;
import com.galsato.linecurrency.restful.ApiServiceFactory;
import com.galsato.linecurrency.restful.model.AppRateOperateReqModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import ratesgateway.RatesGateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric's part: native loading off, the rates gateway stand-in on a free port of this
 * machine, and waits for the app's answers, which arrive on the main looper.
 */
public abstract class AppTestSupport {
    private static RatesGateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        SoLoader.setInTestMode();
        if (gateway == null) {
            gateway = new RatesGateway(new File("stubs/rates.json"));
            int port = gateway.start(0);
            System.setProperty(ApiServiceFactory.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
        }
    }

    /**
     * Each test is a new start of the app, but the sandbox keeps static state: screens of earlier
     * tests would stay subscribed to the event bus.
     */
    @Before
    public void newEventBus() throws Exception {
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    protected static void waitForText(View view, String text) {
        waitUntil(() -> text.equals(text(view)));
    }

    /**
     * Runs a view's animations to their end: Robolectric draws nothing by itself, and sliding
     * views such as a drawer move only while they are drawn.
     */
    protected static void settle(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.draw(canvas);
        }
    }

    /** A ButterKnife click: its debouncing listener takes the next click only after the looper ran. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * The text a view shows. Robolectric's ViewAnimator shadow keeps its own displayed child, so
     * the real TextSwitcher writes each text into its next view.
     */
    protected static String text(View view) {
        if (view instanceof TextSwitcher) {
            view = ((TextSwitcher) view).getNextView();
        }
        return ((TextView) view).getText().toString();
    }

    /** The app keyboard that is shown on the activity, or null. */
    protected static KeyboardManager.StyledKeyboardView keyboard(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof KeyboardManager.StyledKeyboardView && content.getChildAt(i).isShown()) {
                return (KeyboardManager.StyledKeyboardView) content.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the keys of the shown app keyboard. */
    protected static void type(Activity activity, int... codes) {
        KeyboardManager.StyledKeyboardView keyboard = keyboard(activity);
        for (int code : codes) {
            for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
                if (key.codes[0] == code) {
                    float x = key.x + key.width / 2f;
                    float y = key.y + key.height / 2f;
                    keyboard.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                    keyboard.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
                }
            }
        }
        idle();
    }

    /** The launcher's way in: the splash screen, then the main screen it opens after 500 ms. */
    protected static ActivityController<MainActivity2> startMain() {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = nextStarted(welcome);
        return Robolectric.buildActivity(MainActivity2.class, next).setup();
    }

    /** What another client of this device would do: an operation on the home list. */
    protected static void operateOnGateway(int actionType, String mainCode, String subCode) {
        AppRateOperateReqModel request = new AppRateOperateReqModel();
        request.setActionType(actionType);
        request.setDeviceId(DeviceUtils.getUniqueId(app()));
        request.setMainCurrencyCode(mainCode);
        UserCurrencyDtoModel sub = new UserCurrencyDtoModel();
        sub.setSubCurrencyCode(subCode);
        request.setData(new ArrayList<>(Collections.singletonList(sub)));
        DoctorApplication.shared().getAppComponent().apiService().appRateOperateExchange(request).toBlocking().first();
    }

    /**
     * Answers the picker that the host just started: the real CurrencyListActivity, searched for
     * the code and tapped, and its result handed back to the host.
     */
    protected static void pick(Activity host, String code, int flag) {
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(flag, request.intent.getIntExtra(CurrencyListActivity.MAIN_OR_SUB_STRING, -1));
        CurrencyListActivity picker = Robolectric.buildActivity(CurrencyListActivity.class, request.intent).setup().get();
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.base_cur_list_rc);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        ((EditText) picker.findViewById(R.id.input_content_clear_edit_text)).setText(code);
        idle();
        list.getChildAt(0).performClick();
        shadowOf(host).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** The chart page the web view of a trend screen loaded last. */
    protected static void assertChartLoaded(View screen, String gateway, String main, String sub, String actionType) {
        WebView webView = (WebView) screen.findViewById(R.id.trend_webview1);
        assertEquals(gateway + "app/currency/rate/view/chart.html?deviceId=" + DeviceUtils.getUniqueId(app())
                        + "&mainCurrencyCode=" + main + "&subCurrencyCode=" + sub + "&actionType=" + actionType,
                shadowOf(webView).getLastLoadedUrl());
    }

    /** What the chart page sends through its "uncurrency" bridge. */
    protected static void sendPageMessage(View screen, String json) throws Exception {
        Object bridge = shadowOf((WebView) screen.findViewById(R.id.trend_webview1)).getJavascriptInterface("uncurrency");
        Method method = bridge.getClass().getMethod("trendhomebackmsg", String.class);
        method.setAccessible(true);
        method.invoke(bridge, json);
        idle();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
