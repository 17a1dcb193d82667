package com.galsato.linecurrency.model;

import com.google.gson.annotations.Expose;

/**
 * The gateway's answer to a version check. constraint and newVersion are "true" or "false".
 */
public class AppVersionUpdateModel {
    @Expose//"true" when the running version is below the minimum and must be updated
    private String constraint;

    @Expose//"true" when a newer version exists
    private String newVersion;

    @Expose//the newest version name
    private String versionNo;

    public String getConstraint() {
        return constraint;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getVersionNo() {
        return versionNo;
    }
}
