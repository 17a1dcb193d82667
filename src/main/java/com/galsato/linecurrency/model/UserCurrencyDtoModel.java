/*
 * Gson data object for one currency the user has added and its int display position; both fields
 * carry @Expose, so Gson keeps them even when unannotated fields are excluded.
 */
package com.galsato.linecurrency.model;

import com.google.gson.annotations.Expose;

//用户的汇率币种表
public class UserCurrencyDtoModel {

    @Expose
    private String subCurrencyCode;//The currency that has been added

    @Expose
    private int showSeq;//Sort order



    public String getSubCurrencyCode() {
        return subCurrencyCode;
    }

    public void setSubCurrencyCode(String subCurrencyCode) {
        this.subCurrencyCode = subCurrencyCode;
    }

    public int getShowSeq() {
        return showSeq;
    }

    public void setShowSeq(int showSeq) {
        this.showSeq = showSeq;
    }
}
