/*
 * Writes the page's "content" field to the log under the tag "webLog" and returns null, so the
 * page gets no result value.
 */
package com.dalvotix.android.ui.fragment.web.event;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.company.basesdk.utils.LogUtils;

/**
 * 日志
 *
 */
public class LogcatEvent extends Event {
    @Override
    public String execute(String params) {

        // The params must be a JSON object; a missing content key yields null, which is passed to
        // the logger.
        JSONObject jo = JSON.parseObject(params);
        String content = jo.getString("content");
        LogUtils.warnInfo("webLog",content);
        return null;
    }
}
