/*
 * Shows a centered dialog whose content is the custom_progressbar layout, inflated with no parent.
 * The constructor stores the context first because initView reads it to get the inflater. initView
 * must then finish before setContentView, or layout would still be null.
 */
package com.dalvotix.android.scan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.dalvotix.android.R;

public class WaitDialog extends Dialog {


    public LayoutInflater inflater = null;
    public View layout = null;
    public Intent intent = null;


    public Context mContext = null;
    public WindowManager.LayoutParams layoutParams = null;

    public WaitDialog(Context context) {
        super(context, R.style.NoTitleNoFrameDialog);
        mContext = context;
        initView();
        setContentView(layout);

        layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // A dim amount of 0 leaves the window behind the dialog undimmed, and alpha 1 keeps the
        // dialog fully opaque.
        layoutParams.dimAmount = 0.0f;
        layoutParams.alpha = 1f;
        getWindow().setAttributes(layoutParams);
    }


    @Override
    public void dismiss() {
        // The dialog only forwards to Dialog.dismiss while a context is stored. mContext is
        // public, so a caller that sets it to null turns dismiss into a no-op.
        if (mContext != null) {
            super.dismiss();
        }
    }


    private void initView() {
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.custom_progressbar, null);
    }
}
