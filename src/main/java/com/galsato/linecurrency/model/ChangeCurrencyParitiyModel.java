/*
 * Gson body naming a device and a main/sub currency pair, all three held as Strings. @Expose on
 * each field keeps them in the JSON even when Gson is built to exclude unannotated fields. The
 * accessors are plain getters and setters with no validation.
 */
package com.galsato.linecurrency.model;

import com.google.gson.annotations.Expose;

/**
 * 首页、计算器汇率币种交互接口
 */
public class ChangeCurrencyParitiyModel {
    @Expose//Code (required)
    private String deviceId;

    @Expose//Main Currency (required)
    private String mainCurrencyCode;

    @Expose//Sub-currencies (required)
    private String subCurrencyCode;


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

    public String getSubCurrencyCode() {
        return subCurrencyCode;
    }

    public void setSubCurrencyCode(String subCurrencyCode) {
        this.subCurrencyCode = subCurrencyCode;
    }
}
