package com.galsato.linecurrency;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.soloader.SoLoader;
import com.galsato.linecurrency.controller.tabbar.MainActivity2;
import com.galsato.linecurrency.controller.welcome.WelcomeActivity;
import com.galsato.linecurrency.restful.ApiServiceFactory;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ratesgateway.RatesGateway;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric's part: native loading off, the rates gateway stand-in on a free port of this
 * machine, and waits for the app's answers, which arrive on the main looper.
 */
public abstract class AppTestSupport {
    protected static RatesGateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        SoLoader.setInTestMode();
        if (gateway == null) {
            gateway = new RatesGateway(new File("stubs/rates.json"));
            int port = gateway.start(0);
            System.setProperty(ApiServiceFactory.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
        }
    }

    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The launcher's way in: the splash screen, then the main screen it opens. */
    protected static ActivityController<MainActivity2> startMain() {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity2.class, next).setup();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
