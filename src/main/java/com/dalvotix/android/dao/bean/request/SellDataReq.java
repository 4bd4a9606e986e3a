package com.dalvotix.android.dao.bean.request;

/**
 * JSON body of the sales figures request.
 */
public class SellDataReq {
    private String shopId;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
