/*
 * Pairs a bill header with its goods lines, the two values the child adapter's setDatas takes.
 */
package com.dalvotix.android.ui.process_allot.bean;

import java.io.Serializable;
import java.util.List;

public class ChilderBillAll implements Serializable {
    public ChilderBill bill;
    public List<TransCodeChilderBean> items;
}
