/*
 * Presenter that loads the base currency list for the currency-list view. It sends the device id
 * and a language tag chosen from the app's language setting, then relays start, success and
 * failure to the view. One Subscription field marks a request as in flight: it blocks repeat calls
 * until a callback clears it, and onDestroy unsubscribes it.
 */
package com.galsato.linecurrency.mvp.presenters;

import android.content.Context;

import com.galsato.common.Utils.LocallagugagesetUtil;
import com.galsato.common.tools.DeviceUtils;
import com.galsato.linecurrency.mvp.core.MvpBasePresenter;
import com.galsato.linecurrency.mvp.views.CurrencyListView;
import com.galsato.linecurrency.restful.ApiService;
import com.galsato.linecurrency.restful.RestfulResponseUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description: 货币列表相关的 mvp presenter
 */

public class CurrencyListPresenter extends MvpBasePresenter<CurrencyListView> {

    @Inject
    ApiService mApiService;

    private Context mContext;
    /**
     * Non-null while getBaseCurrencyReq is running; either callback clears it.
     */
    private Subscription mRefreshSubscription;

    @Inject
    public CurrencyListPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels a pending request so that no callback reaches the view after destruction.
        if (mRefreshSubscription != null) {
            if (!mRefreshSubscription.isUnsubscribed()) {
                mRefreshSubscription.unsubscribe();
                mRefreshSubscription = null;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 获得基础货币列表
     */
    public void getBaseCurrencyReq() {
        String deviceId = DeviceUtils.getUniqueId(mContext);

        // A call made while a request is in flight does nothing.
        if (mRefreshSubscription == null) {
            String currentLanguage;

            // Only an exact "en" maps to "EN-US"; every other value, such as "fr" or "en-GB", is
            // sent as "ZH-CN".
            if (LocallagugagesetUtil.getLanguage(mContext).equals("en")) {
                currentLanguage = "EN-US";
            } else {
                currentLanguage = "ZH-CN";
            }

            mRefreshSubscription = mApiService.getBaseCurrencyRateInfoReq(deviceId,currentLanguage)
                    .subscribeOn(Schedulers.io())
                    .flatMap(response -> RestfulResponseUtils.processorResponse(response))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> {
                        // Runs on the calling thread when subscribe is called, before the request
                        // starts on the io scheduler.
                        if (getView() != null) getView().onGetCurrencyListInfoStart();
                    })
                    .subscribe(response -> {
                        if (getView() != null) {
                            getView().onGetCurrencyListInfoSuccess(response.getData());
                        }
                        // Clearing the field lets later calls through; without it the list could
                        // be loaded only once.
                        mRefreshSubscription = null;
                    }, throwable -> {
                        if (getView() != null) {
                            // The throwable is turned into a message through the context before it
                            // reaches the view.
                            getView().onGetCurrencyListInfoFailed(RestfulResponseUtils
                                    .getErrorMessageFromThrowable(mContext, throwable));
                        }
                        mRefreshSubscription = null;
                    });
        }
    }


}
