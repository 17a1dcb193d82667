/*
 * Gson data object for one main-to-sub currency rate row tied to a device: the currency codes and
 * names, the rate as text, a range, a source, a calculator display order, the sub and main logo
 * addresses, and an integer list type. All fields carry @Expose, so Gson keeps them even when it
 * excludes unannotated fields, and each accessor only reads or writes its field.
 */
package com.galsato.linecurrency.model;

import com.google.gson.annotations.Expose;

public class CurrencyRateDtoModel {
    @Expose//Code (required)
    private String deviceId;

    @Expose//Main Currency (required)
    private String mainCurrencyCode;

    @Expose//Main Chinese name
    private String mainCurrencyName;

    @Expose//Sub-currencies
    private String subCurrencyCode;

    @Expose//Sub-currency Chinese name
    private String subCurrencyName;

    /**
     * Held as a String, so a value such as "7.1" must be parsed before multiplying an amount; a
     * null or empty value fails that parsing.
     */
    @Expose//The current exchange rate (main currency relative to the sub-currency)
    private String exchangeRate;

    @Expose
    private String range;

    @Expose//source
    private String fromSource;

    /**
     * Display order is a String here, while UserCurrencyDtoModel keeps showSeq as an int, so
     * sorting this field as text puts "10" before "9" unless it is parsed first.
     */
    @Expose//Calculator display order
    private String showSeq;

    @Expose//Secondary Currency LOGO Image Address
    private String logoUrl;

    /**
     * Only the values 1 to 4 are described; a key absent from the JSON leaves this int at 0, which
     * matches none of them.
     */
    @Expose//list{1:trend,2:bid/ask,3:mid price,4:global width}
    private int type;

    @Expose//primary currency LOGO  image address
    private String mainLogoUrl;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMainCurrencyCode() {
        return mainCurrencyCode;
    }

    public void setMainCurrencyCode(String mainCurrencyCode) {
        this.mainCurrencyCode = mainCurrencyCode;
    }

    public String getMainCurrencyName() {
        return mainCurrencyName;
    }

    public void setMainCurrencyName(String mainCurrencyName) {
        this.mainCurrencyName = mainCurrencyName;
    }

    public String getSubCurrencyCode() {
        return subCurrencyCode;
    }

    public void setSubCurrencyCode(String subCurrencyCode) {
        this.subCurrencyCode = subCurrencyCode;
    }

    public String getSubCurrencyName() {
        return subCurrencyName;
    }

    public void setSubCurrencyName(String subCurrencyName) {
        this.subCurrencyName = subCurrencyName;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getFromSource() {
        return fromSource;
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public String getShowSeq() {
        return showSeq;
    }

    public void setShowSeq(String showSeq) {
        this.showSeq = showSeq;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMainLogoUrl() {
        return mainLogoUrl;
    }

    public void setMainLogoUrl(String mainLogoUrl) {
        this.mainLogoUrl = mainLogoUrl;
    }
}
