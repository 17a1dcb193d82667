/*
 * Dagger module that holds the Service given to its constructor and provides that instance under
 * ServiceScope.
 */
package com.galsato.linecurrency.inject.module;

import android.app.Service;

import dagger.Module;
import dagger.Provides;

@Module
public class ServiceModule {
    private final Service service;

    public ServiceModule(Service service) {
        this.service = service;
    }

    @ServiceScope
    @Provides
    Service providerService(){
        return service;
    }
}
