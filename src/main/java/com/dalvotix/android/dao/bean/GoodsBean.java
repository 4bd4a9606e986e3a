/*
 * Read-only holder with no setters or constructor, so its fields are set only by Gson from JSON
 * keys of the same names. Any key missing from the reply leaves its getter returning null.
 */
package com.dalvotix.android.dao.bean;

/**
 * The goods part of a goods look-up (data.goods), read by Gson.
 */
public class GoodsBean {

    private String goodsId;
    private String goodsName;
    private String barcode;
    private String unitName;
    private String spec;
    private String categoryId;
    private String imgUrl1;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getSpec() {
        return spec;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getImgUrl1() {
        return imgUrl1;
    }
}
