/*
 * Callbacks for the stages of a currency-rate list request: start, success with a list of
 * CurrencyRateDtoModel items, or failure with a message.
 */
package com.galsato.linecurrency.mvp.views;

import com.galsato.linecurrency.model.CurrencyRateDtoModel;
import com.galsato.linecurrency.mvp.core.MvpView;

import java.util.List;

public interface CurrencyFragmentView extends MvpView {
    void onCurrencyListStart();
    void onCurrencyListRequestSuccess(List<CurrencyRateDtoModel> dtoModelList);
    void onCurrencyListFailed(String str);
}
