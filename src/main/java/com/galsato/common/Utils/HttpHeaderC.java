package com.galsato.common.Utils;

import android.content.Context;

public class HttpHeaderC {
    /**
     * This uses the same preferences file and key that LocallagugagesetUtil reads as the saved
     * language code.
     */
    public static void saveInstance(Context context, String authorization){
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(context, "uncurrency_shareinstance");
        sharedPreferencesHelper.put("locallagugage",authorization);
    }

    public static String getAuthorizationApp(Context context){
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(context, "uncurrency_shareinstance");
        // Returns "" when nothing is saved, with surrounding whitespace trimmed.
        return sharedPreferencesHelper.getSharedPreference("locallagugage","").toString().trim();
    }
}
