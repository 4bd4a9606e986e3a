/*
 * Event object carrying one public integer code, msg, fixed when it is constructed.
 */
package com.app.yinmeiprint.yinmeiDemo.event;

/**
 * @Description: APP事件 <br/>
 */
public class SendEvent {

    private static final String TAG = "SendEvent";
    public int msg = 0;

    public SendEvent(int msg){
        this.msg = msg;
    }
}
