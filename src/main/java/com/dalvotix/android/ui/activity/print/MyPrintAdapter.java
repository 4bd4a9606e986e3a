/*
 * Feeds a PDF file to the print framework without rendering it. onLayout reports one document
 * named after the file, with an unknown page count. onWrite copies the file's bytes into the
 * destination descriptor. Both check the cancellation signal and report a cancel through their
 * callback.
 */
package com.dalvotix.android.ui.activity.print;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands a PDF file, unchanged, to the system print service.
 */
public class MyPrintAdapter extends PrintDocumentAdapter {

    private final Context mContext;
    private final File mFile;

    public MyPrintAdapter(Context context, File file) {
        mContext = context;
        mFile = file;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(mFile.getName())
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                .build();
        // The flag is true whenever the new attributes differ from the old ones, for example after
        // a paper size change, which tells the framework the content must be written again.
        callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {
        try (InputStream in = new FileInputStream(mFile);
             OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at end of file, which ends the loop; the cancel check between chunks
            // of up to 8192 bytes stops a copy within one chunk.
            while ((n = in.read(buf)) > 0) {
                if (cancellationSignal.isCanceled()) {
                    callback.onWriteCancelled();
                    return;
                }
                out.write(buf, 0, n);
            }
            // ALL_PAGES is reported whatever range was asked for, since the whole file is copied.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            callback.onWriteFailed(e.getMessage());
        }
    }
}
