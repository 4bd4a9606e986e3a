/*
 * Runs when the print page is left: it parses and logs the type, then closes the Bluetooth printer
 * device and the Wi-Fi printer connection, and returns null.
 */
package com.dalvotix.android.ui.fragment.web.event;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.company.basesdk.utils.LogUtils;

public class PrintPageBackEvent extends Event {
    @Override
    public String execute(String params) {
        LogUtils.warnInfo("PrintPageBackEvent------params--------"+params);
        JSONObject jo = JSON.parseObject(params);
        // The type key must be present; unboxing a missing one throws before either connection is
        // closed.
        int type = jo.getInteger("type");
        LogUtils.warnInfo("PrintPageBackEvent------type--------"+type);
        getBlueSettingHelp().closeDevice();
        getWifiSettingHelp().closeConnection();
        return null;
    }
}
