/*
 * Fills the mApiService field of an existing CurrencyListPresenter from an ApiService provider.
 * Each injectMembers call asks the provider again, so whether presenters share one service depends
 * on that provider.
 */
package com.galsato.linecurrency.mvp.presenters;

import com.galsato.linecurrency.restful.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrencyListPresenter_MembersInjector implements MembersInjector<CurrencyListPresenter> {
  private final Provider<ApiService> mApiServiceProvider;

  public CurrencyListPresenter_MembersInjector(Provider<ApiService> mApiServiceProvider) {
    // This check runs only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, at injection time.
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  public static MembersInjector<CurrencyListPresenter> create(Provider<ApiService> mApiServiceProvider) {
    return new CurrencyListPresenter_MembersInjector(mApiServiceProvider);
  }

  @Override
  public void injectMembers(CurrencyListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiService = mApiServiceProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null first.
   */
  public static void injectMApiService(CurrencyListPresenter instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }
}
