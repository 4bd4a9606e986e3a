/*
 * Serializable holder of public fields for one scanned goods record: name, unit, order number,
 * barcode, numeric goods id, a number string, category, spec and reason.
 */
package com.dalvotix.android.ui.fragment.web.bean;

import java.io.Serializable;

public class ScanGoodsEntity implements Serializable{

    public String inventoryGoodsFlag;

    public String goodsName;

    public String unitName;

    public String orderNo;
    public String barcode;
    public int goodsId;
    public String number;
    public String categoryId;
    public String spec;
    public String reason;
}
