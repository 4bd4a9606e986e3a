package com.dalvotix.android.http.entity;

import java.util.List;

/**
 * One page of a paged list.
 */
public class ListPage<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
