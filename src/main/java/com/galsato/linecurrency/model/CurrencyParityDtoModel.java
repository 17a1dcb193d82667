/*
 * Gson data object for one currency pair quoted by one exchange-rate institution: the codes and
 * names of both currencies, the institution's code and name, four buy and sell prices, a mid price
 * and three logo image addresses. Every value, prices included, is held as a String, so callers
 * must parse it before doing arithmetic and must handle empty or unparseable text. @Expose on
 * every field keeps all of them in the JSON even when Gson is built to exclude unannotated fields.
 */
package com.galsato.linecurrency.model;

import com.google.gson.annotations.Expose;

public class CurrencyParityDtoModel {

    @Expose//primary currency code
    private String mainCurrencyCode;

    @Expose//Secondary currency code
    private String subCurrencyCode;

    @Expose//primary currency Chinese name
    private String mainCurrencyName;

    @Expose//Secondary currency Chinese name
    private String subCurrencyName;

    @Expose//Exchange rate institution code
    private String orgCode;

    @Expose//Exchange rate institution
    private String orgName;

    /**
     * Prices stay as the server's text; this class does no number parsing or rounding.
     */
    @Expose//home sale price
    private String huiOut;

    @Expose//home purchase price
    private String huiIn;

    @Expose//Foreign exchange price
    private String chaoOut;

    @Expose//Foreign exchange purchase price
    private String chaoIn;

    @Expose//mid price
    private String midPrice;

    @Expose//main LOGO picture address
    private String mainLogoUrl;

    @Expose//sub LOGO picture address
    private String subLogoUrl;

    @Expose//organization LOGO picture address
    private String orgLogoUrl;

    /**
     * Accessors do no validation or trimming, and a key missing from the JSON leaves its field
     * null, which the getter returns as is.
     */
    public String getMainCurrencyCode() {
        return mainCurrencyCode;
    }

    public void setMainCurrencyCode(String mainCurrencyCode) {
        this.mainCurrencyCode = mainCurrencyCode;
    }

    public String getSubCurrencyCode() {
        return subCurrencyCode;
    }

    public void setSubCurrencyCode(String subCurrencyCode) {
        this.subCurrencyCode = subCurrencyCode;
    }

    public String getMainCurrencyName() {
        return mainCurrencyName;
    }

    public void setMainCurrencyName(String mainCurrencyName) {
        this.mainCurrencyName = mainCurrencyName;
    }

    public String getSubCurrencyName() {
        return subCurrencyName;
    }

    public void setSubCurrencyName(String subCurrencyName) {
        this.subCurrencyName = subCurrencyName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * Accessor order here (in before out) differs from field order; that does not affect JSON
     * mapping, which Gson does by field name.
     */
    public String getHuiIn() {
        return huiIn;
    }

    public void setHuiIn(String huiIn) {
        this.huiIn = huiIn;
    }

    public String getHuiOut() {
        return huiOut;
    }

    public void setHuiOut(String huiOut) {
        this.huiOut = huiOut;
    }

    public String getChaoIn() {
        return chaoIn;
    }

    public void setChaoIn(String chaoIn) {
        this.chaoIn = chaoIn;
    }

    public String getChaoOut() {
        return chaoOut;
    }

    public void setChaoOut(String chaoOut) {
        this.chaoOut = chaoOut;
    }

    public String getMidPrice() {
        return midPrice;
    }

    public void setMidPrice(String midPrice) {
        this.midPrice = midPrice;
    }

    public String getMainLogoUrl() {
        return mainLogoUrl;
    }

    public void setMainLogoUrl(String mainLogoUrl) {
        this.mainLogoUrl = mainLogoUrl;
    }

    public String getSubLogoUrl() {
        return subLogoUrl;
    }

    public void setSubLogoUrl(String subLogoUrl) {
        this.subLogoUrl = subLogoUrl;
    }

    public String getOrgLogoUrl() {
        return orgLogoUrl;
    }

    public void setOrgLogoUrl(String orgLogoUrl) {
        this.orgLogoUrl = orgLogoUrl;
    }
}
