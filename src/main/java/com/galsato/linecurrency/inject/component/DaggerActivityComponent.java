/*
 * Dagger component for two activities, built from an ActivityModule and the AppComponent. It
 * provides the Activity from the module and forwards Context and ApiService requests to the
 * AppComponent. It injects a presenter into CurrencyListActivity and MainActivity2 through a chain
 * of providers: the ApiService provider feeds a presenter members injector, which the presenter
 * factory takes with the Context provider, and the factory feeds the activity's members injector.
 */
package com.galsato.linecurrency.inject.component;

import android.app.Activity;
import android.content.Context;

import com.galsato.linecurrency.controller.currencylist.CurrencyListActivity;
import com.galsato.linecurrency.controller.currencylist.CurrencyListActivity_MembersInjector;
import com.galsato.linecurrency.controller.tabbar.MainActivity2;
import com.galsato.linecurrency.controller.tabbar.MainActivity2_MembersInjector;
import com.galsato.linecurrency.inject.module.ActivityModule;
import com.galsato.linecurrency.inject.module.ActivityModule_ActivityFactory;
import com.galsato.linecurrency.mvp.presenters.CurrencyListPresenter_Factory;
import com.galsato.linecurrency.mvp.presenters.CurrencyListPresenter_MembersInjector;
import com.galsato.linecurrency.mvp.presenters.MainActivityPresenter_Factory;
import com.galsato.linecurrency.mvp.presenters.MainActivityPresenter_MembersInjector;
import com.galsato.linecurrency.restful.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Activity from the ActivityModule, wrapped in DoubleCheck so it is made once for this component
   * and returned on every later call.
   */
  private Provider<Activity> activityProvider;

  private Provider<Context> contextProvider;

  private Provider<ApiService> apiServiceProvider;

  private MembersInjector<CurrencyListActivity> currencyListActivityMembersInjector;

  private MembersInjector<MainActivity2> mainActivity2MembersInjector;

  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    final AppComponent appComponent = builder.appComponent;
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    // Asks the AppComponent on each get, so the app-level scoping decides whether the same Context
    // comes back; a null answer throws NullPointerException with this message.
    this.contextProvider = () -> Preconditions.checkNotNull(
        appComponent.context(), "Cannot return null from a non-@Nullable component method");
    this.apiServiceProvider = () -> Preconditions.checkNotNull(
        appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    // The presenter factories are not wrapped in DoubleCheck, so this component holds no shared
    // presenter.
    this.currencyListActivityMembersInjector = CurrencyListActivity_MembersInjector.create(
        CurrencyListPresenter_Factory.create(
            CurrencyListPresenter_MembersInjector.create(apiServiceProvider), contextProvider));
    this.mainActivity2MembersInjector = MainActivity2_MembersInjector.create(
        MainActivityPresenter_Factory.create(
            MainActivityPresenter_MembersInjector.create(apiServiceProvider), contextProvider));
  }

  /**
   * Both activityModule and appComponent must be given before build, which otherwise throws
   * IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public ApiService apiService() {
    return apiServiceProvider.get();
  }

  @Override
  public void inject(CurrencyListActivity activity) {
    currencyListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainActivity2 activity) {
    mainActivity2MembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing inputs are caught here; the setters already reject null arguments with
     * NullPointerException.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
