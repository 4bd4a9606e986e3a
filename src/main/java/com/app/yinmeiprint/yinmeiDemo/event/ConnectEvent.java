/*
 * Event object carrying one public integer code, msg, set at construction.
 */
package com.app.yinmeiprint.yinmeiDemo.event;

public class ConnectEvent {

    private static final String TAG = "ConnectEvent";
    public int msg = 0;

    public ConnectEvent(int msg){
        this.msg = msg;
    }
}
