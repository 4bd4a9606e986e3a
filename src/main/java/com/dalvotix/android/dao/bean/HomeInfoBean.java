/*
 * Holds home data: a public shop field with no accessors, an int unread count and a function list.
 */
package com.dalvotix.android.dao.bean;

import java.util.ArrayList;

/**
 * @describe：首页信息模型
 */

public class HomeInfoBean {
    public ShopBean shop;
    private int unreadCount; //未读消息

    private ArrayList<FuncBean> menuList; //全部功能列表

    /**
     * Named FuncList but backed by menuList; returns the stored list itself, which is null until
     * set.
     */
    public ArrayList<FuncBean> getFuncList() {
        return menuList;
    }

    public void setFuncList(ArrayList<FuncBean> menuList) {
        this.menuList = menuList;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
