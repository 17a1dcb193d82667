/*
 * Callbacks for a price-ratio list request: one at start, one carrying a failure message, and one
 * with the CurrencyParityDtoModel list on success.
 */
package com.galsato.linecurrency.mvp.views;

import com.galsato.linecurrency.model.CurrencyParityDtoModel;
import com.galsato.linecurrency.mvp.core.MvpView;

import java.util.List;

public interface PriceRatioFragmentView extends MvpView{
    void onPriceRatioListStart();
    void onPriceRatioListFailed(String str);
    void onPriceRatioSuccess( List<CurrencyParityDtoModel> dtoModelList);
}
