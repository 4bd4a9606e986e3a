/*
 * Request body carrying one goods id and its transfer-in quantity.
 */
package com.dalvotix.android.ui.process_allot.bean;

import java.io.Serializable;

public class CheckBillRequest implements Serializable {

    public String inGoodsId;
    public int inNumber;

}
