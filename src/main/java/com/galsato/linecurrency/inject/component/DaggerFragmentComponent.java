/*
 * Dagger component for CurrencyFragment and PriceRatioFragment. It needs only the AppComponent and
 * takes Context and ApiService from it on each request. For each fragment it builds one members
 * injector that supplies a presenter. Each presenter factory gets a members injector for
 * ApiService and the Context provider, and nothing here is wrapped in DoubleCheck, so the
 * component keeps no instances of its own.
 */
package com.galsato.linecurrency.inject.component;

import android.content.Context;

import com.galsato.linecurrency.controller.currency.CurrencyFragment;
import com.galsato.linecurrency.controller.currency.CurrencyFragment_MembersInjector;
import com.galsato.linecurrency.controller.priceratio.PriceRatioFragment;
import com.galsato.linecurrency.controller.priceratio.PriceRatioFragment_MembersInjector;
import com.galsato.linecurrency.inject.module.FragmentModule;
import com.galsato.linecurrency.mvp.presenters.CurrencyFragmentPresenter_Factory;
import com.galsato.linecurrency.mvp.presenters.CurrencyFragmentPresenter_MembersInjector;
import com.galsato.linecurrency.mvp.presenters.PriceRatioFragmentPresenter_Factory;
import com.galsato.linecurrency.mvp.presenters.PriceRatioFragmentPresenter_MembersInjector;
import com.galsato.linecurrency.restful.ApiService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * FragmentModule's bindings have no user here, so the module is only checked, as Dagger does for
 * an unused module.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  private MembersInjector<CurrencyFragment> currencyFragmentMembersInjector;

  private MembersInjector<PriceRatioFragment> priceRatioFragmentMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    final AppComponent appComponent = builder.appComponent;
    // Kept as locals, since they are only needed to build the two injectors; each get asks the
    // AppComponent again and throws NullPointerException with this message on a null.
    Provider<Context> contextProvider = () -> Preconditions.checkNotNull(
        appComponent.context(), "Cannot return null from a non-@Nullable component method");
    Provider<ApiService> apiServiceProvider = () -> Preconditions.checkNotNull(
        appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    // CurrencyFragment_MembersInjector passes this presenter provider on to the MVP base
    // fragment's injector.
    this.currencyFragmentMembersInjector = CurrencyFragment_MembersInjector.create(
        CurrencyFragmentPresenter_Factory.create(
            CurrencyFragmentPresenter_MembersInjector.create(apiServiceProvider), contextProvider));
    this.priceRatioFragmentMembersInjector = PriceRatioFragment_MembersInjector.create(
        PriceRatioFragmentPresenter_Factory.create(
            PriceRatioFragmentPresenter_MembersInjector.create(apiServiceProvider), contextProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CurrencyFragment fragment) {
    // Runs CurrencyFragment_MembersInjector, which rejects a null fragment with
    // NullPointerException.
    currencyFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PriceRatioFragment fragment) {
    priceRatioFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Only appComponent is required; fragmentModule may be left out.
     */
    public FragmentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * A null module throws NullPointerException; otherwise the builder is returned for chaining.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
