/*
 * Forwards debug messages with their tag to Android's Log.d unchanged.
 */
package com.galsato.common.Utils;

import android.util.Log;

public class DLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
