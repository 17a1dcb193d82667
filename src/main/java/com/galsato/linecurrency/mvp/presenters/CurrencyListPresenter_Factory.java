/*
 * Dagger Factory for CurrencyListPresenter: get() builds a new presenter from the provided Context
 * and then runs the members injector on it, so mApiService is set before the caller receives the
 * presenter.
 */
package com.galsato.linecurrency.mvp.presenters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CurrencyListPresenter_Factory implements Factory<CurrencyListPresenter> {
  private final MembersInjector<CurrencyListPresenter> currencyListPresenterMembersInjector;
  private final Provider<Context> contextProvider;

  public CurrencyListPresenter_Factory(
      MembersInjector<CurrencyListPresenter> currencyListPresenterMembersInjector,
      Provider<Context> contextProvider) {
    // These checks run only when assertions are enabled; otherwise a null gets through and fails
    // on the first get().
    assert currencyListPresenterMembersInjector != null;
    this.currencyListPresenterMembersInjector = currencyListPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CurrencyListPresenter get() {
    // A new presenter is made on each call, and the injector runs after the constructor, so the
    // constructor cannot use mApiService.
    return MembersInjectors.injectMembers(
        currencyListPresenterMembersInjector,
        new CurrencyListPresenter(contextProvider.get()));
  }

  public static Factory<CurrencyListPresenter> create(
      MembersInjector<CurrencyListPresenter> currencyListPresenterMembersInjector,
      Provider<Context> contextProvider) {
    // Static entry point that does the same as the constructor.
    return new CurrencyListPresenter_Factory(currencyListPresenterMembersInjector, contextProvider);
  }
}
