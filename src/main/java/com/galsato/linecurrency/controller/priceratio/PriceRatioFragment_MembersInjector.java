/*
 * Supplies the presenter to a PriceRatioFragment. The injector holds a provider of
 * PriceRatioFragmentPresenter, and on each injectMembers call it passes the fragment and that
 * provider to the base MVP fragment's injector, which does the presenter assignment.
 */
package com.galsato.linecurrency.controller.priceratio;

import com.galsato.linecurrency.mvp.MvpBaseFragment_MembersInjector;
import com.galsato.linecurrency.mvp.presenters.PriceRatioFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceRatioFragment_MembersInjector implements MembersInjector<PriceRatioFragment> {
  private final Provider<PriceRatioFragmentPresenter> presenterProvider;

  public PriceRatioFragment_MembersInjector(Provider<PriceRatioFragmentPresenter> presenterProvider) {
    // This check takes effect only when assertions are enabled at run time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PriceRatioFragment> create(Provider<PriceRatioFragmentPresenter> presenterProvider) {
    return new PriceRatioFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PriceRatioFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
        MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
