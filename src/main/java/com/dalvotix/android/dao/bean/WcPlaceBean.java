/*
 * Holds one placement location, with its description text, its id and an int status, each kept
 * behind a plain getter and setter with no checks.
 */
package com.dalvotix.android.dao.bean;

/**
 * 实体 投放库位
 */
public class WcPlaceBean {
    // 库位描述
    private String innerPlaceName;
    // 投放库位
    private String sapInnnerPlaceId;
    // 是否是多选
    private int status;


    public String getInnerPlaceName() {
        return innerPlaceName;
    }

    public void setInnerPlaceName(String innerPlaceName) {
        this.innerPlaceName = innerPlaceName;
    }

    public String getSapInnnerPlaceId() {
        return sapInnnerPlaceId;
    }

    public void setSapInnnerPlaceId(String sapInnnerPlaceId) {
        this.sapInnnerPlaceId = sapInnnerPlaceId;
    }

    /**
     * Returns 0 if the status was never set; because it is an int, any number can be stored, not
     * only 0 or 1.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
