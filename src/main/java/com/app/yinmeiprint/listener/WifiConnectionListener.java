package com.app.yinmeiprint.listener;

/**
 * Told the outcome of connecting to a Wi-Fi printer.
 */
public interface WifiConnectionListener {
    void onConnectionSuc(String ip);

    void onConnectionError(int code);
}
