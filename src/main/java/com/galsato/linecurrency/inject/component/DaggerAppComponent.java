/*
 * Root Dagger component: built from an AppModule, it provides the app Context and the ApiService.
 * Each is wrapped in DoubleCheck, so one instance is made on first request and shared afterwards.
 * The activity and fragment components read these two through context() and apiService().
 */
package com.galsato.linecurrency.inject.component;

import android.content.Context;

import com.galsato.DoctorApplication;
import com.galsato.linecurrency.inject.module.AppModule;
import com.galsato.linecurrency.inject.module.AppModule_ApiServiceFactory;
import com.galsato.linecurrency.inject.module.AppModule_ContextFactory;
import com.galsato.linecurrency.restful.ApiService;
import com.galsato.linecurrency.restful.ApiServiceFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<ApiService> apiServiceProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    this.contextProvider = DoubleCheck.provider(AppModule_ContextFactory.create(builder.appModule));
    // ApiService comes from the module's factory fed by ApiServiceFactory's own factory and does
    // not use the AppModule instance given to the builder.
    this.apiServiceProvider =
        DoubleCheck.provider(AppModule_ApiServiceFactory.create(ApiServiceFactory_Factory.create()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DoctorApplication application) {
    // Injection into the application does nothing: DoctorApplication has no injected members, so
    // only the no-op injector runs.
    MembersInjectors.<DoctorApplication>noOp().injectMembers(application);
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public ApiService apiService() {
    return apiServiceProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * build throws IllegalStateException unless appModule was set.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
