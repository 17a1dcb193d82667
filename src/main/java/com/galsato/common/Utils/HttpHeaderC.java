package com.galsato.common.Utils;

import android.content.Context;

public class HttpHeaderC {
    /**
     * Same preferences file as the saved language code, under a key of its own.
     */
    public static void saveInstance(Context context, String authorization){
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(context, "uncurrency_shareinstance");
        sharedPreferencesHelper.put("authorization",authorization);
    }

    public static String getAuthorizationApp(Context context){
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(context, "uncurrency_shareinstance");
        // Returns "" when nothing is saved, with surrounding whitespace trimmed.
        return sharedPreferencesHelper.getSharedPreference("authorization","").toString().trim();
    }
}
