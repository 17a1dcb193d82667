/*
 * Reads the app's own versionName from the PackageManager by its package name, with flags 0 so no
 * extra package details are requested.
 */
package com.galsato.common.Utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class APKVersionCodeUtils {
    /**
     * The installed versionName, or "" when the lookup fails.
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
