/*
 * Shows a centered one-button dialog from the blue-button layout, with a scrollable title and a
 * confirm button. The title and button text are kept in fields, so setters called before show are
 * applied when onCreate builds the view, and setters called afterwards update the views directly.
 * Tapping confirm dismisses the dialog first and then calls the optional listener.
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

public class SimpleOneBlueBtDialog extends Dialog implements View.OnClickListener {

    public interface OnDialogBtClickedListener {
        void onComfirmClicked(View view);
    }

    TextView titleTv;
    QMUIRoundButton comfirmBt;

    OnDialogBtClickedListener onDialogBtClickedListener;


    String title = "";
    String comfirmText = "好的";


    public SimpleOneBlueBtDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }


    public SimpleOneBlueBtDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_simple_one_blue_bt);
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        // The layout must contain both ids, because the views are used without null checks.
        titleTv = findViewById(R.id.dialog_title);
        comfirmBt = findViewById(R.id.comfirm);
        comfirmBt.setOnClickListener(this);
        // Lets a title longer than its TextView scroll.
        titleTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Reapplies the values that were stored before the views existed.
        setTitle(title);
        setComfirmText(comfirmText);
    }

    /**
     * This overloads rather than overrides Dialog.setTitle(CharSequence), so only a String
     * argument reaches it. An empty or null title is ignored and the previous one stays.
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
     * Empty or null text is ignored, keeping the current label; before onCreate the value is only
     * stored.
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
            // Dismiss runs before the listener, so the listener acts on a dialog that is already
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
