/*
 * Runtime-retained Dagger scope tying bindings to one activity component's lifetime.
 */
package com.galsato.linecurrency.inject.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
    //名字任意
}
