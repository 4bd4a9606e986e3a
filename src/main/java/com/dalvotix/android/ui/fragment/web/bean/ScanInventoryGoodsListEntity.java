package com.dalvotix.android.ui.fragment.web.bean;

/**
 * A page's goods scan request: list is a JSON array of the bill's ScanGoodsEntity rows, url the
 * page to go back to.
 */
public class ScanInventoryGoodsListEntity {

    private int type;
    private String list;
    private String billId;
    public String url;

    public int getType() {
        return type;
    }

    public String getList() {
        return list;
    }

    public String getBillId() {
        return billId;
    }
}
