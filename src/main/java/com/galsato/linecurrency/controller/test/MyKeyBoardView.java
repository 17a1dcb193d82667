/*
 * An empty public class with no fields, methods or behavior.
 */
package com.galsato.linecurrency.controller.test;

public class MyKeyBoardView {}
