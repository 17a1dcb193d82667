/*
 * Declares the Dagger bindings shared by every component built on the application graph. The
 * constructor pins the Context to the application context, and the LocationManager and
 * AccountManager providers read that Context. ApiService is built once per Singleton-scoped
 * component through ApiServiceFactory. The two system services are unscoped and are looked up
 * again on each request.
 */
package com.galsato.linecurrency.inject.module;

import android.accounts.AccountManager;
import android.content.Context;
import android.location.LocationManager;

import com.galsato.linecurrency.restful.ApiService;
import com.galsato.linecurrency.restful.ApiServiceFactory;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Application-wide bindings: the application Context and the one ApiService.
 */
@Module
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        // Keeping only the application context means an Activity passed in here is not retained by
        // the module.
        this.context = context.getApplicationContext();
    }

    @Singleton
    @Provides
    Context context() {
        return context;
    }

    @Singleton
    @Provides
    static ApiService apiService(ApiServiceFactory apiServiceFactory) {
        return apiServiceFactory.createApiService();
    }

    @Provides
    static LocationManager locationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Provides
    static AccountManager providerAccountManager(Context context) {
        return AccountManager.get(context);
    }
}
