package com.galsato.common.tools;

import android.content.Context;

import com.galsato.common.Utils.SharedPreferencesHelper;

import java.util.UUID;

public class DeviceUtils {
    /**
     * A random id made on the first call and kept in preferences, so it stays the same for the
     * whole install.
     */
    public static synchronized String getUniqueId(Context context) {
        SharedPreferencesHelper helper = new SharedPreferencesHelper(context, "uncurrency_shareinstance");
        String id = helper.getSharedPreference("deviceid", "").toString();
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            helper.put("deviceid", id);
        }
        return id;
    }
}
