/*
 * Marker type with no methods that every presenter view extends.
 */
package com.galsato.linecurrency.mvp.core;

public interface MvpView {

}
