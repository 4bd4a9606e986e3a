/*
 * Event posted on EventBus; msg holds one of four outcome codes, and errorCode holds the failure
 * code, which defaults to 0.
 */
package com.app.cpclaprint;

public class PrintEvent {
    public static final int SUCCESS = 0x1001;
    public static final int FAILED = 0x1002;
    public static final int PRINT_SUCCESS = 0x1003;
    public static final int PRINT_FAILED = 0x1004;
    public int msg;
    public int errorCode;

    public PrintEvent(int msg, int errorCode) {
        this.msg = msg;
        this.errorCode = errorCode;
    }

    public PrintEvent(int msg) {
        this.msg = msg;
    }
}
