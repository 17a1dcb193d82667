/*
 * Runs the app from the splash to the main screen and prints the visible texts of the main screen,
 * then those of a dialog if one is showing. The welcome screen gets half a second of looper time,
 * and the intent it starts builds the main screen. A bounded wait for the currency name comes
 * before printing.
 */
package com.galsato.linecurrency;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.galsato.linecurrency.controller.tabbar.MainActivity2;
import com.galsato.linecurrency.controller.welcome.WelcomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, against the gateway named by -Dlinecurrency.baseUrl
 * (see README), and prints what the main screen shows. Not a test: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @BeforeClass
    public static void noNativeLibraries() {
        // Puts SoLoader in test mode so that no native libraries are loaded on the JVM.
        SoLoader.setInTestMode();
    }

    @Test
    public void start() throws Exception {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        // Half a second of looper time lets the splash start the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get();
        TextView mainName = (TextView) main.findViewById(R.id.tab_cur_name1);
        // Up to 500 rounds, each of 10 ms of looper time plus 10 ms of real sleep, so about ten
        // seconds in all. The sleep gives real time to work done outside the looper.
        for (int i = 0; i < 500 && mainName.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        System.out.println("== main screen");
        print(main.findViewById(android.R.id.content), "");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
    }

    /**
     * Prints each visible TextView that has text, depth first. An invisible or gone view hides its
     * whole subtree, and each RecyclerView level indents its children by two more spaces.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextSwitcher) {
            // Robolectric's ViewAnimator shadow keeps its own displayed child, so the real
            // TextSwitcher writes each text into its next view.
            view = ((TextSwitcher) view).getNextView();
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView && ((RecyclerView) view).getChildCount() == 0)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), view instanceof RecyclerView ? indent + "  " : indent);
            }
        }
    }
}
