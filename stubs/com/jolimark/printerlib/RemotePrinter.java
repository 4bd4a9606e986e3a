// Stand-in for the Jolimark Wi-Fi bill printer SDK (com.jolimark.printerlib.RemotePrinter).
// Discovery finds the printer named by the system property "printer.wifi.ip" (host[:port]; unset = none found) and
// ends when the given seconds have passed.
// The connection is a plain TCP socket to the printer's address; a port in that property overrides the one given
// for the same host.
package com.jolimark.printerlib;

import android.os.Handler;
import android.os.Looper;

import com.jolimark.printerlib.util.WifiPrinterIPUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class RemotePrinter {
    public static final String SETTING = "printer.wifi.ip";
    private static final int TIMEOUT = 5000;
    private static Handler sSearch;

    private final String mAddress;
    private Socket mSocket;

    /** Reports the configured printer, then the end of the search after the given seconds, on the main thread. */
    public static synchronized void getWifiPrinterIP(int seconds, WifiPrinterIPUtil.RefleshHandler handler) {
        cancelGetWifiPrinterIP();
        Handler search = new Handler(Looper.getMainLooper());
        sSearch = search;
        String setting = System.getProperty(SETTING);
        if (setting != null && !setting.isEmpty()) {
            DeviceInfo found = new DeviceInfo(setting.split(":")[0], "Jolimark");
            search.post(() -> handler.deviceFound(found));
        }
        search.postDelayed(handler::searchFinish, seconds * 1000L);
    }

    public static synchronized void cancelGetWifiPrinterIP() {
        if (sSearch != null) {
            sSearch.removeCallbacksAndMessages(null);
            sSearch = null;
        }
    }

    /** address is "ip:port". */
    public RemotePrinter(VAR.TransType type, String address) {
        mAddress = address;
    }

    public synchronized boolean open() {
        String[] parts = mAddress.split(":");
        String host = parts[0];
        int port = parts.length > 1 ? Integer.parseInt(parts[1]) : 9100;
        String setting = System.getProperty(SETTING);
        if (setting != null && setting.startsWith(host + ":")) {
            port = Integer.parseInt(setting.substring(host.length() + 1));
        }
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), TIMEOUT);
            mSocket = socket;
            return true;
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            return false;
        }
    }

    public synchronized boolean isConnected() {
        return mSocket != null && mSocket.isConnected() && !mSocket.isClosed();
    }

    public synchronized boolean send(byte[] data) {
        if (!isConnected()) {
            return false;
        }
        try {
            OutputStream out = mSocket.getOutputStream();
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized void close() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException ignored) {
            }
            mSocket = null;
        }
    }
}
