/*
 * Singleton root Dagger graph built from AppModule. Its context() and apiService() provision
 * methods are what the activity, fragment and service components that depend on it can draw from,
 * and inject fills the application's fields.
 */
package com.galsato.linecurrency.inject.component;

import android.content.Context;

import com.galsato.DoctorApplication;
import com.galsato.linecurrency.inject.module.AppModule;
import com.galsato.linecurrency.restful.ApiService;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Component举例：
 * 一个应用中，多个不同的地方都会使用网络请求，网络请求的对象是多种且多数情况都是持有同一个对象。
 * 就可以把这个ApiService交由Dagger来管理，则使用到这个ApiService的地方，无需关心ApiService被谁持有；
 * 只需关注它的生命周期。
 */
@Singleton
@Component(modules = AppModule.class)// 标记这个类是Component桥梁
public interface AppComponent {

    void inject(DoctorApplication application);

    Context context();

    ApiService apiService();
}
