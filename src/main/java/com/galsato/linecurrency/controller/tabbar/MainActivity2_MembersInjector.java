/*
 * Supplies MainActivity2's presenter: injectMembers takes an instance from presenterProvider and
 * passes it to the base activity's injectPresenter. The constructor and create just wrap the
 * provider.
 */
package com.galsato.linecurrency.controller.tabbar;

import com.galsato.linecurrency.mvp.MvpBaseActivity_MembersInjector;
import com.galsato.linecurrency.mvp.presenters.MainActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity2_MembersInjector implements MembersInjector<MainActivity2> {
  private final Provider<MainActivityPresenter> presenterProvider;

  public MainActivity2_MembersInjector(Provider<MainActivityPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails only at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity2> create(
      Provider<MainActivityPresenter> presenterProvider) {
    return new MainActivity2_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity2 instance) {
    // A null activity fails here with a clear message before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpBaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
