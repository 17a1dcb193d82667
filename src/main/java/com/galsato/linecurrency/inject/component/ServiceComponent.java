/*
 * Service-scoped Dagger component on top of AppComponent; ServiceModule supplies the Service
 * instance that service() returns.
 */
package com.galsato.linecurrency.inject.component;

import android.app.Service;

import com.galsato.linecurrency.inject.module.ServiceModule;
import com.galsato.linecurrency.inject.module.ServiceScope;

import dagger.Component;

@ServiceScope
@Component(dependencies = AppComponent.class, modules = ServiceModule.class)
public interface ServiceComponent {
    Service service();
}
