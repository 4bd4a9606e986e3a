/*
 * Shows a centered one-button dialog from the white-button layout, with a scrollable title and a
 * confirm button. The title and button text live in fields, so values set before show are applied
 * when onCreate builds the view, and values set later go straight to the views. A confirm tap
 * closes the dialog and then notifies the optional listener.
 */
package com.dalvotix.android.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalvotix.android.R;

public class SimpleOneWhiteBtDialog extends Dialog implements View.OnClickListener {

    public interface OnDialogBtClickedListener {
        void onComfirmClicked(View view);
    }

    TextView titleTv;
    QMUIRoundButton comfirmBt;

    OnDialogBtClickedListener onDialogBtClickedListener;


    String title = "";
    String comfirmText = "确定";


    public SimpleOneWhiteBtDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }


    public SimpleOneWhiteBtDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_simple_one_white_bt);
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        // Both ids must exist in the layout, because the found views are dereferenced right away.
        titleTv = findViewById(R.id.dialog_title);
        comfirmBt = findViewById(R.id.comfirm);
        comfirmBt.setOnClickListener(this);
        // Lets a title longer than its TextView scroll.
        titleTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Applies values that setters stored before the views were created.
        setTitle(title);
        setComfirmText(comfirmText);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) instead of overriding it, so only String arguments
     * arrive here. Null or empty input is skipped and keeps the previous title.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        this.title = title;
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**
     * Null or empty text keeps the current label; before onCreate the new value is only stored.
     */
    public void setComfirmText(String comfirmText) {
        if (TextUtils.isEmpty(comfirmText)) {
            return;
        }
        this.comfirmText = comfirmText;
        if (comfirmBt != null) {
            comfirmBt.setText(comfirmText);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.comfirm) {
            // The dialog is dismissed before the listener runs, so the listener sees it already
            // closing.
            dismiss();
            if (onDialogBtClickedListener != null) {
                onDialogBtClickedListener.onComfirmClicked(v);
            }
        }

    }

    public void setOnDialogBtClickedListener(OnDialogBtClickedListener onDialogBtClickedListener) {
        this.onDialogBtClickedListener = onDialogBtClickedListener;
    }
}
