/*
 * One item of a transcode request: the in goods id and quantity, plus the out goods id, quantity,
 * price and cost.
 */
package com.dalvotix.android.ui.process_allot.bean;

import java.io.Serializable;

public class TransCodeRequest implements Serializable {
    public String inGoodsId;
    public int inNumber;
    public float outNumber;
    public float outPrice;
    public float outCost;
    public String outGoodsId;


}
