/*
 * Runs one asynchronous request at a time and reports its start, its result or its error to the
 * attached view. Work is subscribed on the io scheduler, and results are delivered on the Android
 * main thread. mSubscription marks a request as pending and is cleared when that request ends, so
 * any call made while one is pending is silently ignored. onDestroy cancels a pending request.
 */
package com.galsato.linecurrency.mvp.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.galsato.linecurrency.restful.RestfulResponse;
import com.galsato.linecurrency.restful.RestfulResponseUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 通常用于一个接口的调用
 */
public class SimpleRestfulPresenter<T> extends MvpBasePresenter<SimpleRestfulView<T>> {

    /**
     * Application context, used only to turn throwables into error messages.
     */
    private Context mContext;
    /**
     * Non-null while a request is in flight; both request methods check it and skip new calls
     * until it is cleared.
     */
    private Subscription mSubscription;

    @Inject
    public SimpleRestfulPresenter(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Unwraps each RestfulResponse through RestfulResponseUtils.processorResponse and lets the
     * optional intercept see it before the switch to the main thread. The view then receives the
     * response's message and data.
     */
    public void request(@NonNull Observable<RestfulResponse<T>> observable, @Nullable final RestfulIntercept<T> intercept) {
        if(mSubscription == null) {
            mSubscription = observable.subscribeOn(Schedulers.io())
                    .flatMap(response -> {
                        return RestfulResponseUtils.processorResponse(response);
                    })
                    .doOnNext(response -> {
                        // The intercept is optional; when it is null this step does nothing.
                        if (intercept != null) {
                            intercept.handler(response);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> {
                        // The view may already be detached, so every view callback checks getView
                        // first.
                        if (getView() != null) {
                            getView().onGetRequestStart();
                        }
                    })
                    .subscribe(restfulResponse -> {
                                if (getView() != null) {
                                    getView().onGetRequestSuccess(restfulResponse.getMessage(), restfulResponse.getData());
                                }
                                // Clearing the field lets the next request pass the null check.
                                mSubscription = null;
                            },
                            throwable -> {
                                Log.e("morn", throwable.getMessage(), throwable);
                                String errorMessage = RestfulResponseUtils.getErrorMessageFromThrowable(mContext, throwable);
                                if (getView() != null) {
                                    getView().onGetRequestFailed(errorMessage);
                                }
                                mSubscription = null;
                            });
        }
    }

    /**
     * For observables that emit the data itself: there is no response unwrapping and no intercept,
     * and the view always gets an empty message.
     */
    public void requestSimple(@NonNull Observable<T> observable) {
        if (mSubscription == null) {
            mSubscription = observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> {
                        if (getView() != null) {
                            getView().onGetRequestStart();
                        }
                    })
                    .subscribe(data -> {
                                if (getView() != null) {
                                    getView().onGetRequestSuccess("", data);
                                }
                                mSubscription = null;
                            },
                            throwable -> {
                                String errorMessage = RestfulResponseUtils.getErrorMessageFromThrowable(mContext, throwable);
                                if (getView() != null) {
                                    getView().onGetRequestFailed(errorMessage);
                                }
                                mSubscription = null;
                            });
        }
    }

    public void request(@NonNull Observable<RestfulResponse<T>> observable) {
        request(observable, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels an in-flight request so that its callbacks do not run after the presenter is
        // destroyed.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Hook given each processed response before results move to the main thread.
     */
    public interface RestfulIntercept<T> {
        void handler(RestfulResponse<T> response);
    }
}
