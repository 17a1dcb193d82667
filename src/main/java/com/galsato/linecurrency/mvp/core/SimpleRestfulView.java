/*
 * Callbacks a presenter uses to report a request's start, success or failure.
 */
package com.galsato.linecurrency.mvp.core;

public interface SimpleRestfulView<T> extends MvpView {
    void onGetRequestStart();

    void onGetRequestSuccess(String message, T data);

    void onGetRequestFailed(String message);
}
