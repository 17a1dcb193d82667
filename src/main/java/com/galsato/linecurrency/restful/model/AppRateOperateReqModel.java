/*
 * Body for ApiService.appRateOperateExchange, carrying an action type, the device id, the main
 * currency code and a list of user currencies. All four fields are marked @Expose for Gson.
 */
package com.galsato.linecurrency.restful.model;

import com.google.gson.annotations.Expose;
import com.galsato.linecurrency.model.UserCurrencyDtoModel;

import java.util.ArrayList;

public class AppRateOperateReqModel {
    /**
     * This is a primitive int, so an action type that is never set is sent as 0 rather than left
     * out.
     */
    @Expose
    private int actionType;
    @Expose
    private String deviceId;
    @Expose
    private String mainCurrencyCode;
    @Expose
    private ArrayList<UserCurrencyDtoModel> data;

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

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

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in the request body.
     */
    public ArrayList<UserCurrencyDtoModel> getData() {
        return data;
    }


    public void setData(ArrayList<UserCurrencyDtoModel> data) {
        this.data = data;
    }
}
