/*
 * Turns a fixed test text, an asset picture or any bitmap into one ESC/POS byte array that
 * PrinterManager.sendData can send as is. Each job starts with INIT and ends with FEED_AND_CUT, so
 * every array is a whole print job. Text is encoded in GBK, and images become a one-bit raster
 * printed with CENTER alignment.
 */
package com.app.yinmeiprint.yinmeiDemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Builds ESC/POS bytes for the Wi-Fi bill printer (80 mm paper, 576 dots a line).
 */
public class PrintContent {
    /**
     * Dots per printed line; a wider bitmap is scaled down to this, e.g. a 1152x400 picture
     * becomes 576x200.
     */
    private static final int MAX_WIDTH = 576;
    private static final byte[] INIT = {0x1B, 0x40};
    private static final byte[] CENTER = {0x1B, 0x61, 1};
    private static final byte[] LEFT = {0x1B, 0x61, 0};
    private static final byte[] FEED_AND_CUT = {0x1B, 0x64, 4, 0x1D, 0x56, 66, 0};

    /** A test page of text. */
    public static byte[] getTextByteData(Context context) {
        Charset gbk = Charset.forName("GBK");
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, INIT);
        write(out, CENTER);
        write(out, "打印测试\n".getBytes(gbk));
        write(out, LEFT);
        write(out, ("--------------------------------\n时间：" + time + "\n打印机连接正常\n").getBytes(gbk));
        write(out, FEED_AND_CUT);
        return out.toByteArray();
    }

    /** A test page of the picture in assets/test02.png; empty when it cannot be read. */
    public static byte[] getPicByteData(Context context) {
        try (InputStream in = context.getAssets().open("test02.png")) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap == null ? new byte[0] : getBitmapByteData(context, bitmap, 0);
        } catch (IOException e) {
            return new byte[0];
        }
    }

    /**
     * The bitmap as an ESC/POS raster image (GS v 0), scaled down to the paper width, centred, then fed and cut.
     * type is the raster mode: 0 normal, 1 double width, 2 double height, 3 both.
     */
    public static byte[] getBitmapByteData(Context context, Bitmap bitmap, int type) {
        if (bitmap.getWidth() > MAX_WIDTH) {
            // Integer math keeps the aspect ratio; Math.max guards a very flat image, e.g. 2000x1
            // gives 1*576/2000 = 0, which is raised to 1.
            int height = bitmap.getHeight() * MAX_WIDTH / bitmap.getWidth();
            bitmap = Bitmap.createScaledBitmap(bitmap, MAX_WIDTH, Math.max(height, 1), true);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Each row is padded to whole bytes of eight dots: w = 100 gives 13 bytes, and the last 4
        // bits stay 0 (white).
        int widthBytes = (w + 7) / 8;
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] raster = new byte[widthBytes * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = pixels[y * w + x];
                // Luminance with weights 0.299, 0.587 and 0.114; a dot is printed only when the
                // pixel is mostly opaque and darker than mid grey, so transparent areas stay
                // white.
                int grey = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
                if (Color.alpha(p) > 127 && grey < 128) {
                    // The leftmost dot is the high bit: x = 10 sets byte 1 of the row with mask
                    // 0x80 >> 2 = 0x20.
                    raster[y * widthBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, INIT);
        write(out, CENTER);
        // Raster header: the mode, then the width in bytes and the height in dots, each as low
        // byte then high byte; h = 300 gives 0x2C, 0x01.
        write(out, new byte[]{0x1D, 0x76, 0x30, (byte) (type & 3),
                (byte) widthBytes, (byte) (widthBytes >> 8), (byte) h, (byte) (h >> 8)});
        write(out, raster);
        write(out, FEED_AND_CUT);
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }
}
