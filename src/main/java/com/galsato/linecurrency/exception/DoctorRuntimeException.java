package com.galsato.linecurrency.exception;

import com.galsato.linecurrency.restful.ResultCode;

/**
 * A failure answered by the gateway: its message is meant for the user.
 */
public class DoctorRuntimeException extends RuntimeException {
    private final ResultCode code;

    public DoctorRuntimeException(String message, ResultCode code) {
        super(message);
        this.code = code;
    }

    public ResultCode getCode() {
        return code;
    }
}
