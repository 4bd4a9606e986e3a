package com.app.yinmeiprint.yinmeiDemo;

/**
 * A Wi-Fi printer state code from PrinterManager, posted on the EventBus tag "print_wifi".
 */
public class Event {

    public int msg = 0;

    public Event(int msg) {
        this.msg = msg;
    }
}
