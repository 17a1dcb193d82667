/*
 * Stores and reads one string under "localupdateversion" in the "uncurrency_shareinstance"
 * preferences file, which also holds the language code and the authorization value; the getter
 * passes "" as its default.
 */
package com.galsato.common.Utils;

import android.content.Context;

public class LocalUpdateVersion {

    public static String getUpdateVersionStr(Context mContext){
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(mContext, "uncurrency_shareinstance");
        String str = sharedPreferencesHelper.getSharedPreference("localupdateversion","").toString();
        return str;
    }

    public static void setUpdateVersionStr(Context mContext,String str){
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(mContext, "uncurrency_shareinstance");
        sharedPreferencesHelper.put("localupdateversion",str);
    }
}
