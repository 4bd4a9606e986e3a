/*
 * Declares read access to an order's number, creator name and creation time.
 */
package com.dalvotix.android.ui.process_allot.bean;

public interface ProcessAllotOrderData {
    String getOrderNo();
    String getCreateName();
    String getCreateTime();
}
