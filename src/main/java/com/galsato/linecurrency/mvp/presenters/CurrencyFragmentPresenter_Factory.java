/*
 * Dagger Factory that builds CurrencyFragmentPresenter by calling its constructor with a Context
 * from the provider, then running the members injector on the new instance to set mApiService, and
 * returns that instance.
 */
package com.galsato.linecurrency.mvp.presenters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CurrencyFragmentPresenter_Factory implements Factory<CurrencyFragmentPresenter> {
  private final MembersInjector<CurrencyFragmentPresenter> currencyFragmentPresenterMembersInjector;
  private final Provider<Context> contextProvider;

  public CurrencyFragmentPresenter_Factory(
      MembersInjector<CurrencyFragmentPresenter> currencyFragmentPresenterMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails only later, in get().
    assert currencyFragmentPresenterMembersInjector != null;
    this.currencyFragmentPresenterMembersInjector = currencyFragmentPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CurrencyFragmentPresenter get() {
    // Order matters: the constructor runs first and field injection second, so each call to get
    // yields a new presenter that already has mApiService set.
    return MembersInjectors.injectMembers(
        currencyFragmentPresenterMembersInjector,
        new CurrencyFragmentPresenter(contextProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<CurrencyFragmentPresenter> create(
      MembersInjector<CurrencyFragmentPresenter> currencyFragmentPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new CurrencyFragmentPresenter_Factory(
        currencyFragmentPresenterMembersInjector, contextProvider);
  }
}
