/*
 * Dagger factory that keeps the ServiceModule instance and calls its providerService() on each
 * get(). It throws a NullPointerException with the fixed message if that returns null. The
 * constructor's assert checks the module only when Java assertions are enabled.
 */
package com.galsato.linecurrency.inject.module;

import android.app.Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProviderServiceFactory implements Factory<Service> {

    private final ServiceModule module;

    public ServiceModule_ProviderServiceFactory(ServiceModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Service get() {
        return Preconditions
                       .checkNotNull(
                               module.providerService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Service> create(ServiceModule module) {
        return new ServiceModule_ProviderServiceFactory(module);
    }
}
