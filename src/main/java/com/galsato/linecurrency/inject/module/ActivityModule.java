/*
 * Dagger module holding the Activity passed to its constructor and providing that same instance,
 * under ActivityScope, to the component that uses it.
 */
package com.galsato.linecurrency.inject.module;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * Module是提供实例的地方。在这里，需要用@Provides修饰一个用来提供实例的函数
 * 此外Activity作为源头，是不存在依赖的
 */
@Module
public class ActivityModule {

    private final Activity activity;


    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity activity() {
        return activity;
    }

}
