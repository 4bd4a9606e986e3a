/*
 * Builds a small confirm dialog whose message, cancel-button presence and style variant come from
 * arguments stored by newInstance, so they survive fragment recreation. onCreateDialog reads those
 * arguments into fields, creates a titleless dialog with the shared dialog style and layout, then
 * initUI binds the views through ButterKnife and adjusts them per variant. Button taps go to
 * onSureClicked and onCancelClicked, and every close, from any cause, reaches onDismiss, which
 * reports onCancel to the listener if one is set. The listener is held only in a field, so it is
 * not restored after recreation and must be set again.
 */
package com.dalvotix.android.ui.fragment.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvotix.android.R;

public class AlertDialogFragment extends DialogFragment {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.view_bottom_line)
    View mViewBottomLine;

    private static final String ARG_CONTENT = "arg_content";
    private static final String ARG_HAS_CANCEL = "arg_has_cancel";

    private static final String ARG_TYPE = "arg_type";
    private static final String ADD_GROUP = "add_group";
    private String mContent;

    /**
     * Optional; when null, taps only close the dialog.
     */
    private OnClickListener mOnClickListener;

    private boolean mHasCancel;
    /**
     * Variant selector read from ARG_TYPE: 1 whitens both button texts, 2 and 3 force the cancel
     * button visible, 3 also relabels both buttons, and 4 hides cancel and blocks back presses and
     * outside taps; 0 and any other value change nothing.
     */
    int mType = 0;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public static AlertDialogFragment newInstance(String content) {
        return newInstance(content, true, 0);
    }

    public static AlertDialogFragment newInstance(String content, int type) {
        return newInstance(content, true, type);
    }

    public static AlertDialogFragment newInstance(String content, boolean hasCancel) {
        return newInstance(content, hasCancel, 0);
    }

    /**
     * Every shorter overload funnels here, defaulting hasCancel to true and type to 0.
     */
    public static AlertDialogFragment newInstance(String content, boolean hasCancel, int type) {

        Bundle args = new Bundle();
        args.putString(ARG_CONTENT, content);
        args.putBoolean(ARG_HAS_CANCEL, hasCancel);
        args.putInt(ARG_TYPE, type);
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mContent = getArguments().getString(ARG_CONTENT);
        mHasCancel = getArguments().getBoolean(ARG_HAS_CANCEL);
        // Falls back to 0 when the key is absent.
        mType = getArguments().getInt(ARG_TYPE, 0);
        Dialog dialog = new Dialog(getActivity(), R.style.MenuDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_alert_dialog);
        // Outside taps close the dialog unless variant 4 turns this off just below.
        dialog.setCanceledOnTouchOutside(true);
        // Variant 4 leaves the sure button as the only way out: the dialog is not cancelable,
        // outside taps are ignored and back-key presses are consumed.
        if (mType == 4) {

            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 这里直接return true表示拦截系统关闭对话框
                    return true;
                }
                // Every other key keeps its default handling.
                return false;
            });
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.dialog_scan_shape_bg);
        }
        // Must run after setContentView, because binding looks the views up inside the dialog's
        // content.
        initUI(dialog);
        return dialog;
    }

    /**
     * Applies hasCancel first and the variant rules after it, so a variant can override it: with
     * hasCancel false and type 2, cancel reappears but the bottom line stays hidden.
     */
    private void initUI(Dialog dlg) {

        ButterKnife.bind(this, dlg);

        mTvContent.setText(mContent);
        if (!mHasCancel) {
            mTvCancel.setVisibility(View.GONE);
            mViewBottomLine.setVisibility(View.GONE);
        }
        if (mType == 1) {
            mTvCancel.setTextColor(Color.parseColor("#ffffff"));
            mTvSure.setTextColor(Color.parseColor("#ffffff"));
        }
        if (mType == 2) {
            mTvCancel.setVisibility(View.VISIBLE);
        }
        if (mType == 3) {
            mTvCancel.setVisibility(View.VISIBLE);
            mTvCancel.setText("不添加");
            mTvSure.setText("添加");
        }
        if (mType == 4) {
            mTvCancel.setVisibility(View.GONE);
        }

    }

    /**
     * Works only after onCreateDialog has bound mTvContent, since the field is null before that.
     * Text set here is not stored in the arguments, so it is lost if the dialog is rebuilt.
     */
    public void setContent(String content) {
        mTvContent.setText(content);
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClicked(View view) {
        // Exceptions from dismiss are caught and printed, not passed on to the click handler.
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_sure)
    void onSureClicked(View view) {
        try {
            // Closes first, then reports. Because the close also reaches onDismiss, the listener
            // receives onCancel as well as onSure.
            dismiss();
            if (mOnClickListener != null) {
                mOnClickListener.onSure();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            super.onDismiss(dialog);
            if (mOnClickListener != null) {
                mOnClickListener.onCancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnClickListener {
        void onSure();

        /**
         * The default does nothing, so callers may implement onSure alone.
         */
        default void onCancel() {

        }
    }
}
