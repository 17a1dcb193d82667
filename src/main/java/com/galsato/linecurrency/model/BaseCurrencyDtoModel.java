package com.galsato.linecurrency.model;

import com.google.gson.annotations.Expose;

public class BaseCurrencyDtoModel {

    @Expose//Chinese name
    private String currencyCnName;

    @Expose//Currency code
    private String currencyCode;

    @Expose//Logo Address
    private String logoUrl;

    /**
     * Integer flag, not a boolean. A value missing from the JSON leaves it at 0.
     */
    @Expose//Popular
    private int isPopular;

    @Expose//The dictionary corresponding to the currency is used for the currency dictionary tree
    private String dict;

    /**
     * Only 1 counts as checked. A missing value stays 0.
     */
    @Expose
    private int isDefault;//Whether the default currency is checked (the home page) 1 is true


    public String getCurrencyCnName() {
        return currencyCnName;
    }

    public void setCurrencyCnName(String currencyCnName) {
        this.currencyCnName = currencyCnName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getIsPopular() {
        return isPopular;
    }

    public void setIsPopular(int isPopular) {
        this.isPopular = isPopular;
    }

    public String getDict() {
        return dict;
    }

    public void setDict(String dict) {
        this.dict = dict;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
