/*
 * Holds one goods line of a processing-allocation bill, pairing the incoming goods (in* fields)
 * with the outgoing goods (out* fields), each with its barcode, name, unit, spec, cost and price.
 */
package com.dalvotix.android.ui.process_allot.bean;

import java.io.Serializable;

/**
 * 加工调拨流程子item数据
 */
public class TransCodeChilderBean implements Serializable {

    public String inGoodsBarcode;
    public String inGoodsId;
    public String inGoodsName;
    public String inShortName;
    public double inGoodsNetContent;
    public String inGoodsUnitName;
    public String note;
    /**
     * Starts at 1; the edit adapter overwrites it with each typed quantity, and with 0 when the
     * field is emptied.
     */
    public int inNumber=1;//默认转入1
    public String inPlaceId;
    public float inCost;
    public float inSalePrice;
    /**
     * Also starts at 1, but as a float, unlike the int inNumber.
     */
    public float outNumber=1;
    public String outPlaceId;
    public float outCost;
    public float outSalePrice;
    public String outGoodsBarcode;
    public String outGoodsId;
    public String outGoodsName;
    public String outShortName;
    public String outGoodsUnitName;
    public String inSpec;
    public String outSpec;
    public String transcodeBillId;
    public String outShopId;
    public String inShopId;
    public String outUnitName;
    /**
     * The child adapter's seal button fills this from the bill header before it calls its
     * listener.
     */
    public String checkDate;

}
