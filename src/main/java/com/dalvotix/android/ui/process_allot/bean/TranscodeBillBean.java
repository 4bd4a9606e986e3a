/*
 * Holds one processing-allocation bill as listed: ids, shops, status, editor and checker details,
 * and references to related bills.
 */
package com.dalvotix.android.ui.process_allot.bean;

import java.io.Serializable;

/**
 * 加工调拨流程订单item数据
 */
public class TranscodeBillBean implements Serializable {

    /**
     * Shown as the order number in the bill list.
     */
    public String billId;
    public String billType;
    public String shopId;
    public String innerPlaceId;
    public String outShopId;
    public String inShopId;
    public String billName;
    /**
     * Shown unchanged as the row's creation time.
     */
    public String editDate;
    /**
     * Shown as the row's user name.
     */
    public String editor;
    public String checkResult;
    public String receiptBillId;
    public String referBillId;
    public String referBillType;
    public String checkOpinion;
    public String checkDate;
    public String checker;
    public String billStatus;
    /**
     * The only numeric field; all the others are strings.
     */
    public int printCount;
    public String inShopName;
    public String outShopName;
    public String returnBillId;
    public String effectiveDay;
    public String editorJobId;
    public String dispatchShopId;
    public String dispatchShopName;
    public String applyDept;
    public String venderId;
    public String venderName;


}
