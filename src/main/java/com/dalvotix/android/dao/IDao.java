/*
 * Generic DAO contract: bulk insert, update, list all and lookup by Long id.
 */
package com.dalvotix.android.dao;

import java.util.List;

public interface IDao<T> {
    public void insertData(List<T> list);

    public void updateData(T param);

    public List<T> queryAll();

    public T queryById(Long id);
}
