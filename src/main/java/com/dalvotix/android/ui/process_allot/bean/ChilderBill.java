/*
 * Header of one processing-allocation bill: shop, bill id, check date, in and out places, and a
 * note. The child adapter reads its checkDate when a line is sealed.
 */
package com.dalvotix.android.ui.process_allot.bean;

import java.io.Serializable;

public class ChilderBill implements Serializable {

    public String shopId;
    public String transcodeBillId;
    public String checkDate;
    public String inPlace;
    public String outPlace;
    public String note;
}
