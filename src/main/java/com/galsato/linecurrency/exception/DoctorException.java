package com.galsato.linecurrency.exception;

/**
 * A checked failure whose message is meant for the user.
 */
public class DoctorException extends Exception {
}
