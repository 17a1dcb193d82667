package com.galsato.linecurrency.event;

/**
 * 退出计算器界面
 */
public class ExitCalculator {

}
