/*
 * Event object carrying one public integer code, msg, set at construction.
 */
package com.app.yinmeiprint.yinmeiDemo.event;

public class CloseEvent {

    private static final String TAG = "CloseEvent";
    public int msg = 0;

    public CloseEvent(int msg){
        this.msg = msg;
    }
}
