/*
 * Body sent by ApiService.quickLoginRequest. Its app name, version id and system identity are
 * plain strings with getters and setters, each marked @Expose so it is still serialized when Gson
 * is set to honour only exposed fields.
 */
package com.galsato.linecurrency.restful.model;

import com.google.gson.annotations.Expose;

/**
 * 通用签出参数验证格式
 */
public class AppCheckOutParam {

    @Expose
    private String appName;
    @Expose
    private String appVersionId;
    @Expose
    private String systemIdentity;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersionId() {
        return appVersionId;
    }

    public void setAppVersionId(String appVersionId) {
        this.appVersionId = appVersionId;
    }

    public String getSystemIdentity() {
        return systemIdentity;
    }

    public void setSystemIdentity(String systemIdentity) {
        this.systemIdentity = systemIdentity;
    }
}
