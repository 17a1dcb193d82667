/*
 * Fills the mApiService field of a PriceRatioFragmentPresenter from an ApiService provider. It
 * does this either through injectMembers on an existing instance or through the static
 * injectMApiService helper.
 */
package com.galsato.linecurrency.mvp.presenters;

import com.galsato.linecurrency.restful.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceRatioFragmentPresenter_MembersInjector
    implements MembersInjector<PriceRatioFragmentPresenter> {
  private final Provider<ApiService> mApiServiceProvider;

  public PriceRatioFragmentPresenter_MembersInjector(
      Provider<ApiService> mApiServiceProvider) {
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  public static MembersInjector<PriceRatioFragmentPresenter> create(
      Provider<ApiService> mApiServiceProvider) {
    return new PriceRatioFragmentPresenter_MembersInjector(mApiServiceProvider);
  }

  @Override
  public void injectMembers(PriceRatioFragmentPresenter instance) {
    // A null instance fails at once with a NullPointerException rather than being silently
    // skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiService = mApiServiceProvider.get();
  }

  /**
   * Unlike injectMembers, this static helper has no explicit null check, so a null instance shows
   * up as a NullPointerException on the field write.
   */
  public static void injectMApiService(
      PriceRatioFragmentPresenter instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }
}
