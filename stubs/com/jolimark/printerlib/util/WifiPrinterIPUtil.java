// Stand-in for the Jolimark printer SDK's Wi-Fi discovery callback holder (com.jolimark.printerlib.util.WifiPrinterIPUtil).
package com.jolimark.printerlib.util;

import com.jolimark.printerlib.DeviceInfo;

public class WifiPrinterIPUtil {
    public interface RefleshHandler {
        void deviceFound(DeviceInfo deviceInfo);

        void searchFinish();
    }
}
