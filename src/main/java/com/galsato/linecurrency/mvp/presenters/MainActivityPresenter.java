/*
 * Asks the server, through the injected ApiService, whether a newer app version exists and reports
 * the outcome to the attached MainActivityView. getVersionUpdateReq runs one request at a time.
 * mRefreshSubscription holds the pending request and is cleared in both the success and the error
 * callback, and onDestroy unsubscribes it so no callback arrives after teardown. mApiService is
 * set by field injection after construction, so the constructor cannot use it.
 */
package com.galsato.linecurrency.mvp.presenters;

import android.content.Context;

import com.galsato.common.Utils.APKVersionCodeUtils;
import com.galsato.common.Utils.LocallagugagesetUtil;
import com.galsato.linecurrency.model.AppVersionUpdateModel;
import com.galsato.linecurrency.mvp.core.MvpBasePresenter;
import com.galsato.linecurrency.mvp.views.MainActivityView;
import com.galsato.linecurrency.restful.ApiService;
import com.galsato.linecurrency.restful.RestfulResponse;
import com.galsato.linecurrency.restful.RestfulResponseUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 主界面 Presenter
 */
public class MainActivityPresenter extends MvpBasePresenter<MainActivityView> {

    @Inject
    ApiService mApiService;

    private Context mContext;
    /**
     * Non-null while a version request is pending, and it acts as the guard that turns repeated
     * calls into no-ops.
     */
    private Subscription mRefreshSubscription;

    @Inject
    public MainActivityPresenter(Context context){
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing drops the pending result so no view callback fires after destroy. Nulling
        // the field lets a later call start a fresh request.
        if(mRefreshSubscription != null && !mRefreshSubscription.isUnsubscribed()){
            mRefreshSubscription.unsubscribe();
            mRefreshSubscription = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 检测版本更新
     */
    public void getVersionUpdateReq(){
        // Calls made while a request is pending are ignored, not queued.
        if(mRefreshSubscription == null){
            String language;

            // 根据当前语言环境来显示版本
            if (LocallagugagesetUtil.getLanguage(mContext).equals("en")){
                language = "EN-US";
            }else {
                language = "ZH-CN";
            }

            // The HTTP call runs on an io thread and each response passes through
            // RestfulResponseUtils.processorResponse. Results are delivered on the Android main
            // thread so the view can be touched.
            mRefreshSubscription = mApiService.getAppVersionUpdate(
                    APKVersionCodeUtils.getVerName(mContext), "android", language)
                    .subscribeOn(Schedulers.io())
                    .flatMap(restfulResponse -> RestfulResponseUtils.processorResponse(restfulResponse))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // The view may already be detached, so every view call is
                            // null-checked.
                            if(getView() != null){
                                getView().onMainActivityViewStart();
                            }
                        }
                    })
                    .subscribe(new Action1<RestfulResponse<AppVersionUpdateModel>>() {
                                   @Override
                                   public void call(RestfulResponse<AppVersionUpdateModel> response) {
                                       if(getView() != null){
                                           getView().onMainActivityViewRequestSuccess(response.getData());
                                       }
                                       // The field is cleared in both callbacks so the next
                                       // getVersionUpdateReq can fire.
                                       mRefreshSubscription = null;
                                   }
                               },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    if(getView() != null){
                                        getView().onMainActivityViewRequestFail(
                                                RestfulResponseUtils.getErrorMessageFromThrowable(mContext, throwable));
                                    }
                                    mRefreshSubscription = null;
                                }
                            });
        }
    }
}
