/*
 * Dagger factory that builds an ApiService on each get() by fetching an ApiServiceFactory from its
 * provider and passing it to the static AppModule.apiService method. No instance is cached here,
 * so each call invokes that method again. A null result throws a NullPointerException with the
 * fixed message, because the provides method is not @Nullable. The constructor's assert checks the
 * provider only when Java assertions are enabled.
 */
package com.galsato.linecurrency.inject.module;

import com.galsato.linecurrency.restful.ApiService;
import com.galsato.linecurrency.restful.ApiServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ApiServiceFactory implements Factory<ApiService> {

    private final Provider<ApiServiceFactory> apiServiceFactoryProvider;

    public AppModule_ApiServiceFactory(Provider<ApiServiceFactory> apiServiceFactoryProvider) {
        assert apiServiceFactoryProvider != null;

        this.apiServiceFactoryProvider = apiServiceFactoryProvider;
    }

    @Override
    public ApiService get() {
        return Preconditions
                .checkNotNull(
                        AppModule.apiService(apiServiceFactoryProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiService> create(Provider<ApiServiceFactory> apiServiceFactoryProvider) {
        return new AppModule_ApiServiceFactory(apiServiceFactoryProvider);
    }
}
