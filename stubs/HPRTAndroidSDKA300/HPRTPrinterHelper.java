// Stand-in for the HPRT HM-A300 Bluetooth CPCL label printer SDK (HPRTAndroidSDKA300.HPRTPrinterHelper).
// No Bluetooth I/O: it keeps a plain record of the port opened and of the CPCL commands of each printed form.
package HPRTAndroidSDKA300;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class HPRTPrinterHelper {
    public static final String PRINT_NAME_A300 = "HM-A300";

    private static String sPortSetting;
    private static final List<String> sForm = new ArrayList<>();
    private static final List<List<String>> sPrinted = new ArrayList<>();

    public HPRTPrinterHelper(Context context, String printerName) {
    }

    /** Opens "Bluetooth,&lt;mac&gt;": 0 when the address is a valid Bluetooth address, -1 otherwise. */
    public static synchronized int PortOpen(String portSetting) {
        String[] parts = portSetting == null ? new String[0] : portSetting.split(",", 2);
        if (parts.length != 2 || !"Bluetooth".equalsIgnoreCase(parts[0]) || !BluetoothAdapter.checkBluetoothAddress(parts[1])) {
            return -1;
        }
        sPortSetting = portSetting;
        sForm.clear();
        sPrinted.clear();
        return 0;
    }

    public static synchronized boolean PortClose() {
        sPortSetting = null;
        return true;
    }

    public static synchronized boolean IsOpened() {
        return sPortSetting != null;
    }

    public static void logcat(String msg) {
        Log.d("HPRTPrinterHelper", msg);
    }

    /** CPCL form header "! offset hRes vRes height qty"; starts a new form. */
    public static synchronized void printAreaSize(String offset, String horizontal, String vertical, String height, String qty) {
        sForm.clear();
        sForm.add("! " + offset + " " + horizontal + " " + vertical + " " + height + " " + qty);
    }

    public static synchronized void Contrast(String contrast) {
        sForm.add("CONTRAST " + contrast);
    }

    /** CPCL expanded graphics "EG widthBytes height x y hex", one bit per dot, 1 = black. */
    public static synchronized void Expanded(String x, String y, Bitmap bitmap, int type) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int widthBytes = (w + 7) / 8;
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        StringBuilder hex = new StringBuilder(widthBytes * h * 2);
        for (int row = 0; row < h; row++) {
            for (int b = 0; b < widthBytes; b++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int col = b * 8 + bit;
                    if (col < w && isBlack(pixels[row * w + col])) {
                        value |= 0x80 >> bit;
                    }
                }
                hex.append(String.format("%02X", value));
            }
        }
        sForm.add("EG " + widthBytes + " " + h + " " + x + " " + y + " " + hex);
    }

    static boolean isBlack(int pixel) {
        int grey = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        return Color.alpha(pixel) > 127 && grey < 128;
    }

    public static synchronized void Form() {
        sForm.add("FORM");
    }

    /** Ends the form with PRINT and records it; returns the bytes sent, or -1 when no port is open. */
    public static synchronized int PoPrint() {
        if (sPortSetting == null) {
            return -1;
        }
        sForm.add("PRINT");
        List<String> form = new ArrayList<>(sForm);
        sPrinted.add(form);
        sForm.clear();
        int bytes = 0;
        for (String command : form) {
            bytes += command.length() + 2;
        }
        return bytes;
    }

    /** The port setting opened ("Bluetooth,&lt;mac&gt;"), or null when closed. */
    public static synchronized String getPortSetting() {
        return sPortSetting;
    }

    /** The CPCL commands of each form printed since the port was opened, one line per command. */
    public static synchronized List<List<String>> getPrintedForms() {
        return new ArrayList<>(sPrinted);
    }
}
