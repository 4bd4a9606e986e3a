/*
 * Reports a connection attempt's result; errorCode is 0 on success.
 */
package com.app.cpclaprint.listener;

public interface BlueConnectionListener {
    void onConnectionBack(boolean isSuccess, int errorCode);
}
