/*
 * Answers a page's request for the saved printer name and address: type 1 reads the price printer
 * and type 2 reads the order printer, both through MyPrintHelper. Type 0 and any other value
 * return an empty JSON object "{}".
 */
package com.dalvotix.android.ui.fragment.web.event;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.company.basesdk.utils.LogUtils;
import com.dalvotix.commonsdk.utils.MyPrintHelper;

public class GetDefaultPrintEvent extends Event {

    @Override
    public String execute(String params) {
        JSONObject jo = JSON.parseObject(params);
        // The type key must be present: getInteger returns an Integer, and unboxing a missing one
        // into int throws a NullPointerException.
        int type = jo.getInteger("type");
        JSONObject resp = new JSONObject();
        switch (type) {
            case 0:
                break;
            case 1:
                String priceAddr = MyPrintHelper.getPriceAddr(getContext(), "");
                resp.put("name", MyPrintHelper.getPriceName(getContext(), ""));
                resp.put("address", priceAddr);
                LogUtils.warnInfo(resp.toJSONString());
                break;
            case 2:
                String orderAddr = MyPrintHelper.getOrderAddr(getContext(), "");

                resp.put("name", MyPrintHelper.getOrderName(getContext(), ""));
                resp.put("address", orderAddr);
                LogUtils.warnInfo(resp.toJSONString());
                break;
            default:
                break;

        }
        // Serialized even when nothing was put, so types 0 and unknown give "{}" instead of null.
        return resp.toJSONString();
    }
}
