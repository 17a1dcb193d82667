/*
 * Loads and changes the currency pairs compared on the price-ratio screen for this device and
 * reports them to the attached PriceRatioFragmentView. getPriceRatioFragmentReq fetches the
 * device's pairs by device id, and exchangePriceRatioFragmentReq sends a new main/sub currency
 * pair for the device. Both share mRefreshSubscription, so only one of the two requests can be
 * pending at a time. Both report through the same onPriceRatioListStart, onPriceRatioSuccess and
 * onPriceRatioListFailed callbacks, and onDestroy unsubscribes any pending request.
 */
package com.galsato.linecurrency.mvp.presenters;

import android.content.Context;
import android.text.TextUtils;

import com.galsato.common.tools.DeviceUtils;
import com.galsato.linecurrency.model.ChangeCurrencyParitiyModel;
import com.galsato.linecurrency.model.CurrencyParityDtoModel;
import com.galsato.linecurrency.mvp.core.MvpBasePresenter;
import com.galsato.linecurrency.mvp.views.PriceRatioFragmentView;
import com.galsato.linecurrency.restful.ApiService;
import com.galsato.linecurrency.restful.RestfulResponse;
import com.galsato.linecurrency.restful.RestfulResponseUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 汇率比价页 Presenter
 */
public class PriceRatioFragmentPresenter extends MvpBasePresenter<PriceRatioFragmentView> {
    @Inject
    ApiService mApiService;

    private Context mContext;
    /**
     * Shared guard for both requests: it is non-null from when a request starts until its success
     * or error callback clears it.
     */
    private Subscription mRefreshSubscription;
    private ArrayList<CurrencyParityDtoModel> myList;

    @Inject
    public PriceRatioFragmentPresenter(Context context){
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending request from calling back into a destroyed view and resets the guard.
        if(mRefreshSubscription != null && !mRefreshSubscription.isUnsubscribed()){
            mRefreshSubscription.unsubscribe();
            mRefreshSubscription = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void getPriceRatioFragmentReq(){

        // Identifies this device to the server, and it is read again on every call.
        String deviceId = DeviceUtils.getUniqueId(mContext);
        // While either request is pending, this call does nothing.
        if(mRefreshSubscription == null){
            // Network work runs on an io thread. The observable from processorResponse decides
            // what reaches the subscriber, which runs on the main thread.
            mRefreshSubscription = mApiService.getInqueryCurrencyParity(deviceId)
                    .subscribeOn(Schedulers.io())
                    .flatMap(restfulResponse -> RestfulResponseUtils.processorResponse(restfulResponse))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Shows the loading state when the chain is subscribed, and is skipped
                            // if no view is attached.
                            if(getView() != null){
                                getView().onPriceRatioListStart();
                            }
                        }
                    })
                    .subscribe(new Action1<RestfulResponse<List<CurrencyParityDtoModel>>>() {
                                   @Override
                                   public void call(RestfulResponse<List<CurrencyParityDtoModel>> response) {
                                       if(getView() != null){
                                           getView().onPriceRatioSuccess(response.getData());
                                       }
                                       // Clearing the guard here and in the error callback lets
                                       // the next request start.
                                       mRefreshSubscription = null;
                                   }
                               },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    if(getView() != null){
                                        getView().onPriceRatioListFailed(
                                                RestfulResponseUtils.getErrorMessageFromThrowable(mContext, throwable));
                                    }
                                    mRefreshSubscription = null;
                                }
                            });
        }
    }

    /**
     * 配置当前设备的货币汇率
     */
    public void exchangePriceRatioFragmentReq(String mainCur, String subCur){

        // The request body is built before the guard check, so a call dropped because another
        // request is pending still does this work.
        String deviceId = DeviceUtils.getUniqueId(mContext);
        ChangeCurrencyParitiyModel mCurrParityModel = new ChangeCurrencyParitiyModel();
        mCurrParityModel.setDeviceId(deviceId);
        // Null or empty codes are sent as empty strings. For example, mainCur null and subCur
        // "USD" sends "" and "USD".
        mCurrParityModel.setMainCurrencyCode(TextUtils.isEmpty(mainCur) ? "" : mainCur);
        mCurrParityModel.setSubCurrencyCode(TextUtils.isEmpty(subCur) ? "" : subCur);

        // If a list fetch or an earlier change is still pending, this change is dropped without
        // any notice to the view.
        if(mRefreshSubscription == null){
            mRefreshSubscription = mApiService.changeAppRateCurrencyParity(mCurrParityModel)
                    .subscribeOn(Schedulers.io())
                    .flatMap(restfulResponse -> RestfulResponseUtils.processorResponse(restfulResponse))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            if(getView() != null){
                                getView().onPriceRatioListStart();
                            }
                        }
                    })
                    .subscribe(new Action1<RestfulResponse<List<CurrencyParityDtoModel>>>() {
                                   @Override
                                   public void call(RestfulResponse<List<CurrencyParityDtoModel>> response) {
                                       if(getView() != null){
                                           // The reply has the same List of CurrencyParityDtoModel
                                           // type as the fetch and goes to the same
                                           // onPriceRatioSuccess, so the view cannot tell which
                                           // request produced it.
                                           getView().onPriceRatioSuccess(response.getData());
                                       }
                                       mRefreshSubscription = null;
                                   }
                               },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    if(getView() != null){
                                        getView().onPriceRatioListFailed(
                                                RestfulResponseUtils.getErrorMessageFromThrowable(mContext, throwable));
                                    }
                                    mRefreshSubscription = null;
                                }
                            });
        }
    }
}
