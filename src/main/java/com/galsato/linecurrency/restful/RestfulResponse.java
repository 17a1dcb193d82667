package com.galsato.linecurrency.restful;

import com.google.gson.annotations.Expose;

/**
 * Envelope of every gateway answer: a result code, a message for the user and the data.
 */
public class RestfulResponse<T> {
    @Expose
    private ResultCode code;

    @Expose
    private String message;

    @Expose
    private T data;

    public ResultCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
