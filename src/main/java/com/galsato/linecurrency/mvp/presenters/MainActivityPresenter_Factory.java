/*
 * Builds MainActivityPresenter instances. get() constructs one with a Context from the provider
 * and then runs the members injector on it, so mApiService is set only after the constructor
 * returns. Each get() yields a new presenter.
 */
package com.galsato.linecurrency.mvp.presenters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public MainActivityPresenter_Factory(
      MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts run only with assertions enabled. In a normal run a null argument is stored
    // and fails later, inside get().
    assert mainActivityPresenterMembersInjector != null;
    this.mainActivityPresenterMembersInjector = mainActivityPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainActivityPresenter get() {
    return MembersInjectors.injectMembers(
        mainActivityPresenterMembersInjector, new MainActivityPresenter(contextProvider.get()));
  }

  public static Factory<MainActivityPresenter> create(
      MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new MainActivityPresenter_Factory(mainActivityPresenterMembersInjector, contextProvider);
  }
}
