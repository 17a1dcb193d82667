/*
 * Builds the app-wide Dagger AppComponent once, at start, from an AppModule given this
 * application, and exposes it with a static handle to the running instance.
 */
package com.galsato;

import android.app.Application;

import com.galsato.linecurrency.inject.component.AppComponent;
import com.galsato.linecurrency.inject.component.DaggerAppComponent;
import com.galsato.linecurrency.inject.module.AppModule;

/**
 * Holds the one AppComponent that every activity and fragment component depends on.
 */
public class DoctorApplication extends Application {
    private static DoctorApplication instance;
    private AppComponent appComponent;

    /**
     * Returns null until onCreate has set instance, so callers must not run before the application
     * starts.
     */
    public static DoctorApplication shared() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        appComponent.inject(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
