/*
 * Dagger factory producing an AccountManager on each get(): it takes a Context from the provider
 * and passes it to the static AppModule.providerAccountManager. It throws a NullPointerException
 * with the fixed message if that returns null. The constructor's assert on the provider fires only
 * when Java assertions are enabled.
 */
package com.galsato.linecurrency.inject.module;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProviderAccountManagerFactory implements Factory<AccountManager> {

    private final Provider<Context> contextProvider;

    public AppModule_ProviderAccountManagerFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public AccountManager get() {
        return Preconditions.checkNotNull(
                AppModule.providerAccountManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccountManager> create(Provider<Context> contextProvider) {
        return new AppModule_ProviderAccountManagerFactory(contextProvider);
    }
}
