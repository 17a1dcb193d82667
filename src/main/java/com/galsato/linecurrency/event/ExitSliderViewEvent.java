package com.galsato.linecurrency.event;

/**
 * 退出滑动验证
 */
public class ExitSliderViewEvent {

}
