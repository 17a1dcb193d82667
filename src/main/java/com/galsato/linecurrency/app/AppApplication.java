package com.galsato.linecurrency.app;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.galsato.DoctorApplication;
import com.galsato.common.Utils.LocallagugagesetUtil;

/**
 * The application: image loading and the saved language are set up once, at start.
 */
public class AppApplication extends DoctorApplication {

    public static AppApplication shared() {
        return (AppApplication) DoctorApplication.shared();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        LocallagugagesetUtil.setLocalLanguage(this);
    }
}
