package com.base.library.http.model;

/**
 * A reply whose code is not the success code, carried as an exception with the server's code and
 * message.
 */
public class ResultException extends Exception {

    public final int code;

    public ResultException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
