/*
 * Stores StoreBean records in the greenDAO session held by MyApp. The list insert replaces rows by
 * primary key. The single-store insert first deletes any row with the same shopId, so a shop id
 * added that way appears at most once.
 */
package com.dalvotix.android.dao;

import com.dalvotix.android.app.MyApp;
import com.dalvotix.android.dao.bean.StoreBean;
import com.dalvotix.android.greendao.DaoSession;
import com.dalvotix.android.greendao.StoreBeanDao;

import java.util.List;

public class StoreDao implements IDao<StoreBean> {
    @Override
    public void insertData(List<StoreBean> list) {
        DaoSession daoSession = MyApp.getInstance().getDaoSession();
        for (StoreBean bean : list
        ) {
            daoSession.insertOrReplace(bean);
        }
    }

    public void insertData(StoreBean store) {
        DaoSession daoSession = MyApp.getInstance().getDaoSession();
        // unique() expects at most one match; if several rows share this shopId it throws instead
        // of returning one.
        StoreBean bean=daoSession.queryBuilder(StoreBean.class).where(StoreBeanDao.Properties.ShopId.eq(store.getShopId())).unique();
        if (bean!=null) {
            daoSession.delete(bean);
        }
        // Plain insert, not insertOrReplace: it fails if the store's primary key already belongs
        // to a row with a different shopId.
        daoSession.insert(store);

    }

    @Override
    public void updateData(StoreBean param) {
        DaoSession daoSession = MyApp.getInstance().getDaoSession();
        daoSession.update(param);
    }


    @Override
    public List<StoreBean> queryAll() {
        DaoSession daoSession = MyApp.getInstance().getDaoSession();
        return daoSession.loadAll(StoreBean.class);
    }

    @Override
    public StoreBean queryById(Long id) {
        DaoSession daoSession = MyApp.getInstance().getDaoSession();
        return daoSession.load(StoreBean.class, id);
    }

    /**
     * Deletes every StoreBean row from the table.
     */
    public void clearData() {

        DaoSession daoSession = MyApp.getInstance().getDaoSession();
        daoSession.deleteAll(StoreBean.class);
    }
}
