/*
 * A shared Logger whose e method passes a tag, message and throwable unchanged to Android's error
 * log.
 */
package com.galsato.common;

import android.util.Log;

public class Logger {
    private static final Logger DEFAULT_LOG = new Logger();

    public static Logger getDefaultLog() {
        return DEFAULT_LOG;
    }

    public void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
