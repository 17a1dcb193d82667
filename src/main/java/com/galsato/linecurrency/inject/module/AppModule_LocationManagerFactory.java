/*
 * Dagger factory producing a LocationManager on each get(): it takes a Context from the provider
 * and passes it to the static AppModule.locationManager. It throws a NullPointerException with the
 * fixed message if that method returns null. The constructor's assert on the provider fires only
 * when Java assertions are enabled.
 */
package com.galsato.linecurrency.inject.module;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_LocationManagerFactory implements Factory<LocationManager> {

    private final Provider<Context> contextProvider;

    public AppModule_LocationManagerFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocationManager get() {
        return Preconditions.checkNotNull(
                                AppModule.locationManager(contextProvider.get()),
                                "Cannot return null from a non-@Nullable @Provides method");
    }
    public static Factory<LocationManager> create(Provider<Context> contextProvider) {
        return new AppModule_LocationManagerFactory(contextProvider);
    }
}
