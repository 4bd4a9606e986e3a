package com.dalvotix.android.utils.gtpush;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

import org.simple.eventbus.EventBus;

/**
 * Receives GeTui pass-through messages. A message whose payload is "updateApp" asks for an update
 * check, "stockCheck" for a scan; each is posted on the EventBus tag of the same name.
 */
public class YHIntentService extends GTIntentService {

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        if (payload == null) {
            return;
        }
        String data = new String(payload);
        if ("updateApp".equals(data) || "stockCheck".equals(data)) {
            EventBus.getDefault().post(data, data);
        }
    }
}
