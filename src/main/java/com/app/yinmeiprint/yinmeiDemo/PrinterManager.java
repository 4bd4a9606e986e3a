package com.app.yinmeiprint.yinmeiDemo;

import android.content.Context;

import com.jolimark.printerlib.RemotePrinter;
import com.jolimark.printerlib.VAR;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.simple.eventbus.EventBus;

/**
 * Holds the one Wi-Fi printer connection. Every outcome is posted as an Event on the tag "print_wifi".
 */
public class PrinterManager {
    public static final int CONNECTING = 290;
    public static final int CONNECT_SUCCESS = 291;
    public static final int CONNECT_FAILED = 292;
    public static final int CONNECT_EXIST = 293;
    public static final int CONFIG_NULL = 294;
    public static final int SEND_SUCCESS = 295;
    public static final int SEND_FAILED = 296;
    public static final int NO_CONNECT = 297;
    public static final int DATA_NULL = 324;
    public static final int SEND_START = 325;
    public static final int PRINTING = 326;

    private static final PrinterManager INSTANCE = new PrinterManager();

    /** Sends run one after another, in the order they were asked for. */
    private final ExecutorService mSender = Executors.newSingleThreadExecutor();
    private RemotePrinter mPrinter;

    public static PrinterManager getInstance() {
        return INSTANCE;
    }

    /** The printer's status is never read back, so the flag changes nothing. */
    public void setOpenTwoWayFlag(boolean openTwoWay) {
    }

    /** address is "ip:port". Replaces any earlier printer, closing its connection. */
    public synchronized void initRemotePrinter(VAR.TransType type, String address) {
        if (mPrinter != null) {
            mPrinter.close();
        }
        mPrinter = new RemotePrinter(type, address);
    }

    /** Blocking; call it off the main thread. Posts CONNECTING first when showConnecting is true. */
    public void connect(boolean showConnecting) {
        if (showConnecting) {
            post(CONNECTING);
        }
        post(open());
    }

    /** The printer is read under the lock and opened outside it, so the main thread never waits on a connect. */
    private int open() {
        RemotePrinter printer = printer();
        if (printer == null) {
            return CONFIG_NULL;
        }
        if (printer.isConnected()) {
            return CONNECT_EXIST;
        }
        return printer.open() ? CONNECT_SUCCESS : CONNECT_FAILED;
    }

    private synchronized RemotePrinter printer() {
        return mPrinter;
    }

    public boolean isConnected() {
        RemotePrinter printer = printer();
        return printer != null && printer.isConnected();
    }

    public void close() {
        RemotePrinter printer = printer();
        if (printer != null) {
            printer.close();
        }
    }

    public synchronized void resetConfig() {
        close();
        mPrinter = null;
    }

    /** Sends the bytes on a worker thread, connecting again to the configured printer when the link was closed. */
    public void sendData(final byte[] data, Context context) {
        if (data == null || data.length == 0) {
            post(DATA_NULL);
            return;
        }
        mSender.execute(() -> {
            RemotePrinter printer = printer();
            if (printer == null || !printer.isConnected() && !printer.open()) {
                post(NO_CONNECT);
                return;
            }
            post(SEND_START);
            post(PRINTING);
            post(printer.send(data) ? SEND_SUCCESS : SEND_FAILED);
        });
    }

    private void post(int msg) {
        EventBus.getDefault().post(new Event(msg), "print_wifi");
    }
}
