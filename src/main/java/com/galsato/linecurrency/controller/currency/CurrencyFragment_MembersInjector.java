/*
 * Supplies CurrencyFragment's presenter: it holds a presenter provider and, on injectMembers,
 * passes the fragment and that provider to MvpBaseFragment_MembersInjector.injectPresenter, so the
 * presenter is injected through the MVP base fragment's injector.
 */
package com.galsato.linecurrency.controller.currency;

import com.galsato.linecurrency.mvp.MvpBaseFragment_MembersInjector;
import com.galsato.linecurrency.mvp.presenters.CurrencyFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrencyFragment_MembersInjector implements MembersInjector<CurrencyFragment> {
  private final Provider<CurrencyFragmentPresenter> presenterProvider;

  public CurrencyFragment_MembersInjector(Provider<CurrencyFragmentPresenter> presenterProvider) {
    // The assert runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CurrencyFragment> create(Provider<CurrencyFragmentPresenter> presenterProvider) {
    return new CurrencyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CurrencyFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
