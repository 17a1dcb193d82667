package com.galsato.linecurrency.restful;

import com.google.gson.GsonBuilder;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit ApiService. The gateway address is the system property
 * {@link #BASE_URL_PROPERTY} when it is set, so a run can point the app at another server.
 */
public class ApiServiceFactory {
    public static final String BASE_URL_PROPERTY = "linecurrency.baseUrl";
    public static final String DEFAULT_BASE_URL = "https://gateway.rates-service.example/";

    @Inject
    public ApiServiceFactory() {
    }

    public ApiService createApiService() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
