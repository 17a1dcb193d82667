/*
 * Assigns the presenter field of an MvpBaseActivity from a Provider; it sits in the same package
 * because presenter has package access.
 */
package com.galsato.linecurrency.mvp;

import com.galsato.linecurrency.mvp.core.MvpPresenter;
import com.galsato.linecurrency.mvp.core.MvpView;

import javax.inject.Provider;

public final class MvpBaseActivity_MembersInjector {
  public static <V extends MvpView, P extends MvpPresenter<V>> void injectPresenter(
      MvpBaseActivity<V, P> instance, Provider<P> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
