/*
 * Writes FuncBean records into the greenDAO session held by MyApp. On insert it flattens one level
 * of nesting and keeps each existing row's stored sortNum. doSort rewrites sortNum from list
 * position, and the query methods read straight from the session.
 */
package com.dalvotix.android.dao;

import com.dalvotix.android.app.MyApp;
import com.dalvotix.android.dao.bean.FuncBean;
import com.dalvotix.android.greendao.DaoSession;

import java.util.ArrayList;
import java.util.List;

public class FuncDao implements IDao<FuncBean> {
    @Override
    public void insertData(List<FuncBean> list) {
        List<FuncBean> rows = new ArrayList<>();
        for (FuncBean funcBean : list) {
            // Only entries with a non-null child list are stored: the parent is copied without its
            // children and then its children are added as they are. An entry with null children is
            // skipped, and the children's own child lists are not looked at.
            if (funcBean.getFuncBeans() != null) {
                rows.add(new FuncBean(funcBean.getId(), funcBean.getName(), funcBean.getUrl(), funcBean.getIcon(), funcBean.getPid()));
                rows.addAll(funcBean.getFuncBeans());
            }
        }
        DaoSession daoSession = MyApp.getInstance().getDaoSession();
        for (FuncBean bean : rows) {
            // A row already stored under the same id passes its sortNum to the new bean, so
            // re-inserting keeps the saved order; new rows keep the sortNum they arrived with.
            FuncBean stored = queryById(bean.getId());
            if (stored != null) {
                bean.setSortNum(stored.getSortNum());
            }
            daoSession.insertOrReplace(bean);
        }
    }

    @Override
    public void updateData(FuncBean param) {
        DaoSession daoSession = MyApp.getInstance().getDaoSession();
        daoSession.update(param);
    }

    public void doSort(List<FuncBean> params) {

        DaoSession daoSession = MyApp.getInstance().getDaoSession();
        for (int i = 0; i < params.size(); i++) {
            FuncBean bean = params.get(i);
            // sortNum follows list position: for [A, B, C], A gets 0, B 1 and C 2. Each bean is
            // updated on its own, so its row must already exist.
            bean.setSortNum(i);
            daoSession.update(bean);
        }
    }

    @Override
    public List<FuncBean> queryAll() {
        DaoSession daoSession = MyApp.getInstance().getDaoSession();
        return daoSession.loadAll(FuncBean.class);
    }

    @Override
    public FuncBean queryById(Long id) {
        DaoSession daoSession = MyApp.getInstance().getDaoSession();
        return daoSession.load(FuncBean.class, id);
    }
}
