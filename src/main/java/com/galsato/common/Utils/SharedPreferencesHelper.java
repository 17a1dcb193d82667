package com.galsato.common.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores and reads values of one named preferences file. Values are kept in their string form.
 */
public class SharedPreferencesHelper {
    private final SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context, String fileName) {
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void put(String key, Object object) {
        sharedPreferences.edit().putString(key, String.valueOf(object)).apply();
    }

    public Object getSharedPreference(String key, Object defaultObject) {
        return sharedPreferences.getString(key, String.valueOf(defaultObject));
    }
}
