/*
 * Mutable holder with three constructors. The full one sets every stored field. The five-argument
 * one leaves sortNum, status and app at 0, so a function built that way counts as shown. The
 * no-argument one leaves every field unset. Getters and setters read and write the fields with no
 * checks, so any status or app value is kept as given.
 */
package com.dalvotix.android.dao.bean;

import java.util.List;

/**
 * A menu function (or a group of them, pid 0), read from the server with Gson and kept in the
 * FUNC_BEAN table. status: 0 shown, 1 switched off, 2 mandatory, 9 hidden; app 1/2: not for this
 * app. funcBeans (a group's children) is not stored.
 */
public class FuncBean {
    /**
     * Boxed, so unlike pid it can be null.
     */
    private Long id;
    private String name;
    private String url;
    private String icon;
    private long pid;
    private int sortNum;
    private int status;
    private int app;
    /**
     * No constructor sets this, so it stays null until setFuncBeans is called.
     */
    private List<FuncBean> funcBeans;

    public FuncBean(Long id, String name, String url, String icon, long pid, int sortNum, int status, int app) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.icon = icon;
        this.pid = pid;
        this.sortNum = sortNum;
        this.status = status;
        this.app = app;
    }

    public FuncBean(Long id, String name, String url, String icon, long pid) {
        // Example: new FuncBean(5L, name, url, icon, 0) is a group with sortNum 0, status 0 and
        // app 0.
        this(id, name, url, icon, pid, 0, 0, 0);
    }

    /**
     * Gson uses this constructor when one exists, then sets the fields directly by name.
     */
    public FuncBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getApp() {
        return app;
    }

    public void setApp(int app) {
        this.app = app;
    }

    public List<FuncBean> getFuncBeans() {
        return funcBeans;
    }

    public void setFuncBeans(List<FuncBean> funcBeans) {
        this.funcBeans = funcBeans;
    }
}
