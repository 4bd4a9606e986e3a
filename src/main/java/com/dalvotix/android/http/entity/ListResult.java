package com.dalvotix.android.http.entity;

import java.util.ArrayList;

/**
 * Envelope with a list in "data".
 */
public class ListResult<T> extends BaseResult {
    private ArrayList<T> data;

    public ArrayList<T> getData() {
        return data;
    }
}
