/*
 * Dagger members injector for the currency list activity. It keeps a Provider of
 * CurrencyListPresenter, and injectMembers passes that provider to
 * MvpBaseActivity_MembersInjector, which sets the presenter on the base activity. create is the
 * factory method; a null activity instance raises NullPointerException before any injection
 * happens.
 */
package com.galsato.linecurrency.controller.currencylist;

import com.galsato.linecurrency.mvp.MvpBaseActivity_MembersInjector;
import com.galsato.linecurrency.mvp.presenters.CurrencyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrencyListActivity_MembersInjector
    implements MembersInjector<CurrencyListActivity> {
  private final Provider<CurrencyListPresenter> presenterProvider;

  public CurrencyListActivity_MembersInjector(Provider<CurrencyListPresenter> presenterProvider) {
    // Checked only when assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CurrencyListActivity> create(
      Provider<CurrencyListPresenter> presenterProvider) {
    return new CurrencyListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CurrencyListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpBaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
