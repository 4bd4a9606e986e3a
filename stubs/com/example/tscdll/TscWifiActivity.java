// Stand-in for the TSC network label printer SDK (com.example.tscdll.TscWifiActivity), used as a plain object:
// a TCP socket to the printer's ip:port that carries the TSPL text each call stands for. The system property
// "printer.tsc.port", when set, replaces the port given.
package com.example.tscdll;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TscWifiActivity {
    private static final int TIMEOUT = 5000;
    private Socket mSocket;
    private OutputStream mOut;

    /** "1" when connected, otherwise the error's message prefixed with "-1". */
    public String openport(String ip, int port) {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(ip, Integer.getInteger("printer.tsc.port", port)), TIMEOUT);
            mSocket = socket;
            mOut = socket.getOutputStream();
            return "1";
        } catch (IOException | IllegalArgumentException e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            return "-1 " + e.getMessage();
        }
    }

    public String sendcommand(byte[] command) {
        if (mOut == null) {
            return "-1";
        }
        try {
            mOut.write(command);
            mOut.flush();
            return "1";
        } catch (IOException e) {
            return "-1";
        }
    }

    public String sendcommand(String command) {
        return sendcommand(command.getBytes());
    }

    public String sendcommandGB2312(String command) {
        try {
            return sendcommand(command.getBytes("GB2312"));
        } catch (UnsupportedEncodingException e) {
            return "-1";
        }
    }

    public String clearbuffer() {
        return sendcommand("CLS\r\n");
    }

    public String printerfont(int x, int y, String font, int rotation, int xMul, int yMul, String text) {
        return sendcommand("TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + xMul + "," + yMul
                + ",\"" + text + "\"\r\n");
    }

    public String barcode(int x, int y, String type, int height, int readable, int rotation, int narrow, int wide,
                          String content) {
        return sendcommand("BARCODE " + x + "," + y + ",\"" + type + "\"," + height + "," + readable + ","
                + rotation + "," + narrow + "," + wide + ",\"" + content + "\"\r\n");
    }

    public String printlabel(int sets, int copies) {
        return sendcommand("PRINT " + sets + "," + copies + "\r\n");
    }

    public String closeport() {
        if (mSocket == null) {
            return "-1";
        }
        try {
            mSocket.close();
        } catch (IOException ignored) {
        }
        mSocket = null;
        mOut = null;
        return "1";
    }
}
