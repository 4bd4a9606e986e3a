package com.dalvotix.android.ui.fragment.web.bean;

/**
 * A page's shelf scan request: type 0 takes any shelf code, type 1 checks it against list, a JSON
 * array of shelf codes.
 */
public class ScanInventoryGoodsEntity {

    private int type;
    private String list;

    public int getType() {
        return type;
    }

    public String getList() {
        return list;
    }
}
