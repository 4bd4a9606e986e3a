package com.dalvotix.android.http.entity;

/**
 * Envelope of every reply: respCode ("SUCCESS" on success, else a RespCode) and respMsg.
 */
public class BaseResult {
    private String respCode;
    private String respMsg;

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }
}
