/*
 * Formats a Date as a calendar day in the device's default time zone, with a new SimpleDateFormat
 * on each call and Locale.US so the output does not follow the device locale.
 */
package com.galsato.common.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /**
     * The date as yyyy-MM-dd, for example 2026-12-17.
     */
    public static String date(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
