package com.galsato.linecurrency.restful;

/**
 * The gateway's result codes, sent by name. A name not listed here reads as null, which counts as a
 * failure.
 */
public enum ResultCode {
    Success,
    ParameterError,
    DataNotFound,
    SystemError
}
