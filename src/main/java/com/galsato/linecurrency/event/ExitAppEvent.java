package com.galsato.linecurrency.event;

/**
 * 退出应用
 * <p>
 * 此事件用于需要退出整个应用的时候
 */
public class ExitAppEvent {

}
