/*
 * Callbacks for loading the base-currency list: one when loading begins, one with a failure
 * message, and one with the BaseCurrencyDtoModel list on success.
 */
package com.galsato.linecurrency.mvp.views;

import com.galsato.linecurrency.model.BaseCurrencyDtoModel;
import com.galsato.linecurrency.mvp.core.MvpView;

import java.util.List;

public interface CurrencyListView extends MvpView {
    void onGetCurrencyListInfoStart();
    void onGetCurrencyListInfoFailed(String message);
    void onGetCurrencyListInfoSuccess(List<BaseCurrencyDtoModel> currencyDtoModelList);
}
