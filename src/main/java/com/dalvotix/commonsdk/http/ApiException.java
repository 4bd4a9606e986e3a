package com.dalvotix.commonsdk.http;

/**
 * A reply of the server whose respCode is not SUCCESS.
 */
public class ApiException extends RuntimeException {
    public final String code;
    public final String message;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
