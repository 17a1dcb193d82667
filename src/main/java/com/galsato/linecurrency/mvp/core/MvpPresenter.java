/*
 * Lifecycle contract for a presenter that attaches to and detaches from a view of type V.
 */
package com.galsato.linecurrency.mvp.core;

public interface MvpPresenter<V extends MvpView> {

    void onCreate();

    void attachView(V view);

    void detachView();

    void onStart();

    void onStop();

    void onDestroy();

}
