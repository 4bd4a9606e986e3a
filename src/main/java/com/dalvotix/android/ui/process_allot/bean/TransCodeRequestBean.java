/*
 * Wraps the list of transcode items sent in one request.
 */
package com.dalvotix.android.ui.process_allot.bean;

import java.io.Serializable;
import java.util.List;

public class TransCodeRequestBean implements Serializable {

    public List<TransCodeRequest> items;
}
