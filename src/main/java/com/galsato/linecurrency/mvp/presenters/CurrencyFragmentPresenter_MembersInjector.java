/*
 * Sets the injected mApiService field of CurrencyFragmentPresenter from a Provider, either through
 * the MembersInjector interface or through a static helper.
 */
package com.galsato.linecurrency.mvp.presenters;

import com.galsato.linecurrency.restful.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrencyFragmentPresenter_MembersInjector implements MembersInjector<CurrencyFragmentPresenter> {
  private final Provider<ApiService> mApiServiceProvider;

  public CurrencyFragmentPresenter_MembersInjector(Provider<ApiService> mApiServiceProvider) {
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  public static MembersInjector<CurrencyFragmentPresenter> create(
      Provider<ApiService> mApiServiceProvider) {
    return new CurrencyFragmentPresenter_MembersInjector(mApiServiceProvider);
  }

  @Override
  public void injectMembers(CurrencyFragmentPresenter instance) {
    // A null instance is rejected with a NullPointerException before the field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so each instance gets whatever the provider hands out
    // at that moment.
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMApiService(CurrencyFragmentPresenter instance,
      Provider<ApiService> mApiServiceProvider) {
    // Same assignment as injectMembers, but without its null check, and it takes the provider as
    // an argument instead of using the stored one.
    instance.mApiService = mApiServiceProvider.get();
  }
}
