/*
 * Fragment base that acts as its own view, so subclasses implement the SimpleRestfulView callbacks
 * that the presenter calls on it.
 */
package com.galsato.linecurrency.mvp.core;

import com.galsato.linecurrency.mvp.MvpBaseFragment;

public abstract class SimpleRestfulFragment<T> extends MvpBaseFragment<SimpleRestfulView<T>, SimpleRestfulPresenter<T>> implements SimpleRestfulView<T> {

    @Override
    protected SimpleRestfulView<T> onCreateMvpView() {
        return this;
    }
}
