package com.dalvotix.android.http.entity;

/**
 * Envelope with one object in "data".
 */
public class Result<T> extends BaseResult {
    private T data;

    public T getData() {
        return data;
    }
}
