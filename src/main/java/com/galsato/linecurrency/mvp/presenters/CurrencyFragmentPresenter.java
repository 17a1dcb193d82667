/*
 * Presenter for a currency fragment that fetches the home exchange-rate list or posts a rate
 * operation, keying both calls by a device id read from the injected context, and passes start,
 * success and failure on to the attached view. Both requests share one Subscription field, which
 * also serves as an in-flight flag: it is non-null while a request runs, cleared in either
 * callback, and unsubscribed in onDestroy so no callback reaches the view afterwards. mApiService
 * must be filled by member injection after construction, before either request method is called.
 */
package com.galsato.linecurrency.mvp.presenters;

import android.content.Context;

import com.galsato.common.tools.DeviceUtils;
import com.galsato.linecurrency.model.CurrencyRateDtoModel;
import com.galsato.linecurrency.model.UserCurrencyDtoModel;
import com.galsato.linecurrency.mvp.core.MvpBasePresenter;
import com.galsato.linecurrency.mvp.views.CurrencyFragmentView;
import com.galsato.linecurrency.restful.ApiService;
import com.galsato.linecurrency.restful.RestfulResponseUtils;
import com.galsato.linecurrency.restful.model.AppRateOperateReqModel;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description: CurrencyFragment 相关的 mvp presenter
 */

public class CurrencyFragmentPresenter extends MvpBasePresenter<CurrencyFragmentView> {

    /**
     * Set by field injection after the constructor has run, so it is still null inside the
     * constructor.
     */
    @Inject
    ApiService mApiService;

    private Context mContext;
    /**
     * Non-null only while a request is running, and both request methods check it, so a call made
     * while either request is in flight is dropped rather than queued.
     */
    private Subscription mRefreshSubscription;
    //汇率列表
    private ArrayList<CurrencyRateDtoModel> myList;

    @Inject
    public CurrencyFragmentPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a request that is still running when the presenter is destroyed, so its
        // callbacks never fire against a view that is being torn down.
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
     * 获得所有汇率
     */
    public void getHomeExchangeRateInfoFragmentReq() {
        String deviceId = DeviceUtils.getUniqueId(mContext);
        // When another request already holds the subscription, the whole call is skipped and
        // nothing tells the view about the skip.
        if (mRefreshSubscription == null) {
            mRefreshSubscription = mApiService.getHomeExchangeRateInfoReq(deviceId)
                    .subscribeOn(Schedulers.io())
                    .flatMap(response -> RestfulResponseUtils.processorResponse(response))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> {
                        if (getView() != null) getView().onCurrencyListStart();

                    })
                    .subscribe(response -> {
                        if (getView() != null) {
                            getView().onCurrencyListRequestSuccess(response.getData());

                        }
                        // Clearing the field here lets the next request through; without it every
                        // later call would be ignored.
                        mRefreshSubscription = null;
                    }, throwable -> {
                        if (getView() != null) {
                            // The throwable is turned into a message through the context before it
                            // reaches the view.
                            getView().onCurrencyListFailed(RestfulResponseUtils.
                                    getErrorMessageFromThrowable(mContext, throwable));
                        }
                        mRefreshSubscription = null;
                    });


        }
    }

    /**
     * 对汇率进行操作
     */
    public void appRateOperateInfoFragmentReq(int actionType, String mainCurrencyCode, ArrayList<UserCurrencyDtoModel> data) {
        String deviceId = DeviceUtils.getUniqueId(mContext);
        // The request body is built before the guard, so it is built even when the request is then
        // skipped.
        AppRateOperateReqModel appRateOperateReqModel = new AppRateOperateReqModel();
        appRateOperateReqModel.setDeviceId(deviceId);
        appRateOperateReqModel.setActionType(actionType);
        appRateOperateReqModel.setMainCurrencyCode(mainCurrencyCode);
        appRateOperateReqModel.setData(data);
        // This guard is shared with getHomeExchangeRateInfoFragmentReq, so a rate operation sent
        // while the list is loading is dropped.
        if (mRefreshSubscription == null) {
            mRefreshSubscription =
                    mApiService.appRateOperateExchange(appRateOperateReqModel).subscribeOn(Schedulers.io())
                            .flatMap(response -> RestfulResponseUtils.processorResponse(response))
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(() -> {
                                if (getView() != null) getView().onCurrencyListStart();
                            })
                            .subscribe(response -> {
                                        if (getView() != null) {
                                            // The reply goes through the same success callback as
                                            // the list fetch, so the view handles both results the
                                            // same way.
                                            getView().onCurrencyListRequestSuccess(response.getData());
                                        }
                                        mRefreshSubscription = null;
                                    }, throwable -> {
                                        if (getView() != null) {
                                            getView().onCurrencyListFailed(RestfulResponseUtils.
                                                    getErrorMessageFromThrowable(mContext, throwable));
                                        }
                                        mRefreshSubscription = null;
                                    }
                            );
        }
    }


}
