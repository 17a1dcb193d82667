/*
 * A single enum constant acts as a stateless factory: create() always returns that constant, while
 * each get() builds a new ApiServiceFactory.
 */
package com.galsato.linecurrency.restful;

import dagger.internal.Factory;

public enum ApiServiceFactory_Factory implements Factory<ApiServiceFactory> {
  INSTANCE;

  @Override
  public ApiServiceFactory get() {
    return new ApiServiceFactory();
  }

  public static Factory<ApiServiceFactory> create() {
    return INSTANCE;
  }
}
