/*
 * Dagger Factory for SimpleRestfulPresenter. Each get call builds a new presenter from the context
 * provider's current value. It then runs the members injector on that presenter and returns it.
 */
package com.galsato.linecurrency.mvp.core;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SimpleRestfulPresenter_Factory<T> implements Factory<SimpleRestfulPresenter<T>> {
  private final MembersInjector<SimpleRestfulPresenter<T>> simpleRestfulPresenterMembersInjector;
  private final Provider<Context> contextProvider;

  public SimpleRestfulPresenter_Factory(
      MembersInjector<SimpleRestfulPresenter<T>> simpleRestfulPresenterMembersInjector,
      Provider<Context> contextProvider) {
    // Both dependencies are required; when assertions are enabled, these checks fail at once on
    // null.
    assert simpleRestfulPresenterMembersInjector != null;
    this.simpleRestfulPresenterMembersInjector = simpleRestfulPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SimpleRestfulPresenter<T> get() {
    // A new instance is made on every call, so presenters are not shared unless an outer scope
    // caches them.
    return MembersInjectors.injectMembers(
        simpleRestfulPresenterMembersInjector, new SimpleRestfulPresenter<T>(contextProvider.get()));
  }

  /**
   * Static entry point that wraps the two dependencies in a new factory.
   */
  public static <T> Factory<SimpleRestfulPresenter<T>> create(
      MembersInjector<SimpleRestfulPresenter<T>> simpleRestfulPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new SimpleRestfulPresenter_Factory<T>(simpleRestfulPresenterMembersInjector, contextProvider);
  }
}
