/*
 * Identifies one bill by shop id and bill id for a request.
 */
package com.dalvotix.android.ui.process_allot.bean;

import java.io.Serializable;

public class TranscodeBillRequest implements Serializable {

    public String shopId;
    public String billId;
}
