/*
 * Fragment-scoped Dagger component depending on AppComponent, with FragmentModule supplying the
 * Fragment and its Activity; inject fills the currency and price-ratio fragments.
 */
package com.galsato.linecurrency.inject.component;

import com.galsato.linecurrency.controller.currency.CurrencyFragment;
import com.galsato.linecurrency.controller.priceratio.PriceRatioFragment;
import com.galsato.linecurrency.inject.module.FragmentModule;
import com.galsato.linecurrency.inject.module.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    void inject(CurrencyFragment fragment);

    void inject(PriceRatioFragment fragment);
}
