/*
 * Holds a short shop record: a Long id, the shop id, the full and short names, and a status code.
 * Three constructors fill every field, only the id and the two names, or no fields at all.
 */
package com.dalvotix.android.dao.bean;

public class StoreBean {

    /**
     * This is a Long rather than a long, so it stays null until it is set, for example after the
     * three-argument or empty constructor.
     */
    private Long id;
    private String shopId;
    // 门店名称
    private String shopName;
    // 简称
    private String shopLname;
    //无尘室门店属性 0:普通门店, 1 可以请领，退库物料, 2 不可以请领，退库物料
    private String cposStatus;

    public void setCposStatus(String cposStatus) {
        this.cposStatus = cposStatus;
    }

    public String getCposStatus() {
        return cposStatus;
    }

    /**
     * Assigns every field in one step; null is accepted for any argument, including id.
     */
    public StoreBean(Long id, String shopId, String shopName, String shopLname, String cposStatus) {
        this.id = id;
        this.shopId = shopId;
        this.shopName = shopName;
        this.shopLname = shopLname;
        this.cposStatus = cposStatus;
    }

    /**
     * Leaves id and cposStatus null, so callers that need them must call setId and setCposStatus
     * afterwards.
     */
    public StoreBean(String shopId,String shopName,String shopLname){
        this.shopId =shopId;
        this.shopName =shopName;
        this.shopLname = shopLname;
    }

    public StoreBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLname() {
        return shopLname;
    }

    public void setShopLname(String shopLname) {
        this.shopLname = shopLname;
    }
}
