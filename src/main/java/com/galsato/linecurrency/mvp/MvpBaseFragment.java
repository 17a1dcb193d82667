/*
 * Base for fragments whose logic lives in a presenter, wired like MvpBaseActivity. onCreate
 * creates a per-fragment Dagger component from the application component and a FragmentModule for
 * this fragment, then passes it to the subclass's initInject to fill presenter. It then attaches
 * the view and calls presenter.onCreate. onStart and onStop forward around the superclass calls,
 * and onDestroy detaches before destroying.
 */
package com.galsato.linecurrency.mvp;

import android.os.Bundle;

import com.galsato.DoctorApplication;
import com.galsato.linecurrency.controller.BaseFragment;
import com.galsato.linecurrency.inject.component.DaggerFragmentComponent;
import com.galsato.linecurrency.inject.component.FragmentComponent;
import com.galsato.linecurrency.inject.module.FragmentModule;
import com.galsato.linecurrency.mvp.core.MvpPresenter;
import com.galsato.linecurrency.mvp.core.MvpView;

import javax.inject.Inject;

/**
 * Injects the presenter in onCreate, once the fragment is attached, attaches the view and drives
 * the presenter through the fragment's lifecycle.
 */
public abstract class MvpBaseFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseFragment {
    @Inject
    P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInject(DaggerFragmentComponent.builder()
                .appComponent(DoctorApplication.shared().getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build());
        // This runs in the fragment's onCreate, before onCreateView, so the fragment's own views
        // do not exist yet when the presenter is attached and its onCreate runs.
        presenter.attachView(onCreateMvpView());
        presenter.onCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // By onDestroy the fragment's views are already gone; detaching first makes getView() null
        // during the presenter's onDestroy.
        presenter.detachView();
        presenter.onDestroy();
        super.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

    protected abstract V onCreateMvpView();

    protected abstract void initInject(FragmentComponent component);
}
