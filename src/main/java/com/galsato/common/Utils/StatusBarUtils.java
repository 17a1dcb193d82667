/*
 * Colours the status bar from a colour resource and picks dark or light status bar icons for that
 * colour; each method does nothing on Android versions below the one it checks.
 */
package com.galsato.common.Utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

public class StatusBarUtils {
    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorResId));
        }
    }

    /**
     * Makes the status bar's text and icons readable on the given colour: dark on a light colour,
     * light on a dark one.
     */
    public static void setWindowStatusBarTextColor(Activity activity, int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int color = ContextCompat.getColor(activity, colorResId);
            int flags = decorView.getSystemUiVisibility();
            // Weighted brightness out of 255: white gives 255, so dark text; pure blue gives 255 *
            // 114 / 1000 = 29, so light text; a mid gray of 128 in each channel gives exactly 128,
            // which still counts as light.
            boolean darkText = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 >= 128;
            // Only the light-status-bar flag is set or cleared; the other visibility flags read
            // above are kept.
            decorView.setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
