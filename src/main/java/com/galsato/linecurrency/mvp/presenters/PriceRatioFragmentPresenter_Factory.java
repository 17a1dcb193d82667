/*
 * Builds a PriceRatioFragmentPresenter on each get() call: it takes a Context from the provider,
 * passes it to the constructor, then hands the new object to the members injector so its fields
 * are filled before it is returned. Constructor code therefore runs before field injection and
 * cannot rely on injected fields.
 */
package com.galsato.linecurrency.mvp.presenters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PriceRatioFragmentPresenter_Factory implements Factory<PriceRatioFragmentPresenter> {
  private final MembersInjector<PriceRatioFragmentPresenter> priceRatioFragmentPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public PriceRatioFragmentPresenter_Factory(
      MembersInjector<PriceRatioFragmentPresenter> priceRatioFragmentPresenterMembersInjector,
      Provider<Context> contextProvider) {
    assert priceRatioFragmentPresenterMembersInjector != null;
    this.priceRatioFragmentPresenterMembersInjector = priceRatioFragmentPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PriceRatioFragmentPresenter get() {
    // A fresh presenter is made per call, and nothing is cached here, so each get() yields a
    // distinct instance.
    return MembersInjectors.injectMembers(
        priceRatioFragmentPresenterMembersInjector,
        new PriceRatioFragmentPresenter(contextProvider.get()));
  }

  public static Factory<PriceRatioFragmentPresenter> create(
      MembersInjector<PriceRatioFragmentPresenter> priceRatioFragmentPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new PriceRatioFragmentPresenter_Factory(
        priceRatioFragmentPresenterMembersInjector, contextProvider);
  }
}
