/*
 * Dagger component for activity-scoped injection that depends on AppComponent, so ApiService and
 * Context come from the app-wide graph while ActivityModule supplies the Activity. It is built
 * with both an AppComponent and an ActivityModule, then an inject overload fills the fields of the
 * currency list or main screen.
 */
package com.galsato.linecurrency.inject.component;

import android.app.Activity;
import android.content.Context;

import com.galsato.linecurrency.controller.currencylist.CurrencyListActivity;
import com.galsato.linecurrency.controller.tabbar.MainActivity2;
import com.galsato.linecurrency.inject.module.ActivityModule;
import com.galsato.linecurrency.inject.module.ActivityScope;
import com.galsato.linecurrency.restful.ApiService;

import dagger.Component;

/**
 * 在Module与调用者之间建立沟通桥梁，需要用@Component将Module与上层调用者联系起来
 * 要在同一个Activity或者Fragmnet中使用的话，这个Module需要和调用者的Component的生命周期保持一致
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    Activity activity();

    Context context();

    ApiService apiService();

    /**
     * 汇率列表界面
     *
     * @param activity
     */
    void inject(CurrencyListActivity activity);

    /**
     * 主界面
     *
     * @param activity
     */
    void inject(MainActivity2 activity);


}
