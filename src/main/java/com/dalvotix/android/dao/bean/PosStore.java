package com.dalvotix.android.dao.bean;

/**
 * One of the user's shops in the list_staff_shop reply.
 */
public class PosStore {
    private MyStore shop;

    public MyStore getShop() {
        return shop;
    }

    public String getShopId() {
        return shop.getShopId();
    }

    /**
     * The shop as a StoreBean, without cposStatus.
     */
    public StoreBean getStoreBean() {
        return new StoreBean(shop.getShopId(), shop.getShopName(), shop.getShopLname());
    }
}
