/*
 * Gson fills the three private fields by name. cposStatus and adress have no getters and are read
 * as public fields.
 */
package com.dalvotix.android.dao.bean;

/**
 * A shop as the server sends it.
 */
public class MyStore {
    private String shopId;
    private String shopName;
    private String shopLname;
    public String cposStatus;
    public String adress;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLname() {
        return shopLname;
    }
}
