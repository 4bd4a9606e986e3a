/*
 * Asks which of two label kinds to print for one transfer-code item, then opens the print screen.
 * newInstance stores the item as a Serializable argument, onCreateDialog restores it, and initUI
 * shows its goods name and spec. Taps on the two check rows switch the checked state between
 * check1 and check2, and the sure tap passes the item, the chosen kind and a print count to
 * PrintTagAct. Every close reaches onDismiss, which reports onCancel to any listener.
 */
package com.dalvotix.android.ui.fragment.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvotix.android.R;
import com.dalvotix.android.ui.activity.PrintTagAct;
import com.dalvotix.android.ui.process_allot.bean.TransCodeChilderBean;

public class PutSealDialog extends DialogFragment {

    @BindView(R.id.put_content_tv)
    TextView mTvContent;

    @BindView(R.id.view_bottom_line)
    View mViewBottomLine;

    @BindView(R.id.check1)
    CheckedTextView check1;

    @BindView(R.id.check2)
    CheckedTextView check2;

    private OnClickListener mOnClickListener;

    /**
     * Restored in onCreateDialog. It must be non-null, because initUI and onSureClicked read its
     * fields directly.
     */
    private TransCodeChilderBean transCodeChilderBean;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public static PutSealDialog newInstance(TransCodeChilderBean transCodeChilderBean) {
        PutSealDialog dialog = new PutSealDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("transCodeChilderBean", transCodeChilderBean);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MenuDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.check_put_dialog);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.dialog_scan_shape_bg);
        }
        transCodeChilderBean = (TransCodeChilderBean) getArguments().getSerializable("transCodeChilderBean");
        initUI(dialog);
        return dialog;
    }

    private void initUI(Dialog dlg) {

        ButterKnife.bind(this, dlg);
        // Fails when the item is null, so newInstance must always be given one.
        mTvContent.setText("打印：" + transCodeChilderBean.inGoodsName + "  " + transCodeChilderBean.inSpec);
    }

    private void setCheckListener() {
    }

    /**
     * Valid only after binding. It overwrites the goods line that initUI set.
     */
    public void setContent(String content) {
        mTvContent.setText(content);
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClicked(View view) {
        dismiss();
    }


    @OnClick(R.id.tv_sure)
    void onSureClicked(View view) {
        dismiss();
        // The count falls back to 1 when inNumber is zero or negative: inNumber 0 gives 1, while
        // inNumber 5 gives 5.
        PrintTagAct.gotoPrintTagAct(getActivity(), transCodeChilderBean, checkType(), transCodeChilderBean.inNumber <= 0 ? 1 : transCodeChilderBean.inNumber);
        if (mOnClickListener != null) {
            mOnClickListener.onSure();
        }
    }

    @OnClick(R.id.check_type_1)
    void onCheckType1(View view) {
        setCheckType(true);
    }

    /**
     * Checks check1 when first is true, otherwise check2, and unchecks the other, so after any
     * click exactly one is checked: the row tapped.
     */
    private void setCheckType(boolean first) {
        check1.setChecked(first);
        check2.setChecked(!first);
    }

    /**
     * Returns 0 when check2 is checked and 1 otherwise. If no row has been tapped and check2
     * starts unchecked, the result is 1, the same as choosing check1.
     */
    private int checkType() {
        if (check2.isChecked()) {

            return 0;
        } else {
            return 1;
        }

    }


    @OnClick(R.id.check_type_2)
    void onCheckType2(View view) {
        setCheckType(false);
    }

    /**
     * Runs on every close, including after the sure button, which also calls onSure.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnClickListener != null) {
            mOnClickListener.onCancel();
        }
    }

    public interface OnClickListener {
        void onSure();

        /**
         * The default does nothing, so listeners may implement onSure alone.
         */
        default void onCancel() {

        }
    }
}
