package com.dalvotix.android.utils.print;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintManager;

import com.company.basesdk.utils.LogUtils;
import com.dalvotix.android.ui.activity.print.MyPrintAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bill and report PDFs, kept by name in the app's own storage, and their system printing.
 */
public class BillFileUtils {

    private static final String PDF_DIR = "pdf";

    /**
     * The file a PDF of this name is kept in; its folder is made when missing.
     */
    public static File getPdfFile(Context context, String fileName) {
        File dir = new File(context.getFilesDir(), PDF_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    /**
     * Writes the stream to the PDF of this name, replacing what was there.
     */
    public static void writePdfFile(Context context, String fileName, InputStream in) throws IOException {
        try (OutputStream out = new FileOutputStream(getPdfFile(context, fileName))) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }

    /**
     * Copies an asset to the PDF of the same name.
     */
    public static void copyAssetAndWrite(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            writePdfFile(context, assetName, in);
        } catch (IOException e) {
            LogUtils.warnInfo("BillFileUtils", "copyAssetAndWrite " + assetName + ": " + e.getMessage());
        }
    }

    /**
     * Sends the PDF of this name to the system print service (A4). context must be an Activity.
     */
    public static void sysPrint(Context context, String fileName) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .build();
        printManager.print(fileName, new MyPrintAdapter(context, getPdfFile(context, fileName)), attributes);
    }
}
