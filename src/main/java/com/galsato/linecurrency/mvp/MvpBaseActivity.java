/*
 * Base for activities whose logic lives in a presenter. onCreate builds a per-activity Dagger
 * component from the application component and an ActivityModule for this activity. It hands that
 * component to the subclass's initInject, which has to fill presenter, then attaches the view and
 * calls presenter.onCreate. Later callbacks forward to the presenter, which sees onStart after the
 * superclass and onStop before it.
 */
package com.galsato.linecurrency.mvp;

import android.os.Bundle;

import com.galsato.DoctorApplication;
import com.galsato.linecurrency.controller.BaseActivity;
import com.galsato.linecurrency.inject.component.ActivityComponent;
import com.galsato.linecurrency.inject.component.DaggerActivityComponent;
import com.galsato.linecurrency.inject.module.ActivityModule;
import com.galsato.linecurrency.mvp.core.MvpPresenter;
import com.galsato.linecurrency.mvp.core.MvpView;

import javax.inject.Inject;

/**
 * Injects the presenter before the subclass's onCreate body runs, attaches the view and drives the
 * presenter through the activity's lifecycle.
 */
public abstract class MvpBaseActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseActivity {
    @Inject
    P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If initInject leaves presenter unset, the attachView call below throws a
        // NullPointerException, so every subclass must inject itself here.
        initInject(DaggerActivityComponent.builder()
                .appComponent(DoctorApplication.shared().getAppComponent())
                .activityModule(new ActivityModule(this))
                .build());
        // onCreateMvpView runs after injection, so a subclass may use injected fields there;
        // attaching before presenter.onCreate lets the presenter reach its view from onCreate.
        presenter.attachView(onCreateMvpView());
        presenter.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Detaching first means getView() already returns null while the presenter's onDestroy
        // runs.
        presenter.detachView();
        presenter.onDestroy();
        super.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

    protected abstract V onCreateMvpView();

    protected abstract void initInject(ActivityComponent activityComponent);
}
