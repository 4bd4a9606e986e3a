/*
 * Shows either a scanned goods record's name, barcode, spec and unit, or a plain message in their
 * place, in the same titleless dialog style as the alert dialog. newInstance stores the record and
 * an optional message as arguments, onCreateDialog reads them back, and initUI picks the mode.
 * Sure closes the dialog and then reports onSure, and every close reports onCancel through
 * onDismiss.
 */
package com.dalvotix.android.ui.fragment.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvotix.android.R;
import com.dalvotix.android.ui.fragment.web.bean.ScanGoodsEntity;

public class GoodsDialogFragment extends DialogFragment {

    @BindView(R.id.ll_goods_info)
    LinearLayout mLlGoodsInfo;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_barcode)
    TextView mTvBarcode;
    @BindView(R.id.tv_spec)
    TextView mTvSpec;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.tv_repeat_msg)
    TextView mTvRepeatMsg;

    private static final String ARG_GOODS = "arg_goods_info";

    private static final String ARG_IS_REPEAT = "arg_is_repeat";
    private ScanGoodsEntity mGoodsInfo;
    /**
     * When non-null, switches the dialog into message mode.
     */
    private String mIsRepeat;

    private OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Either argument may be null, and a non-null isRepeat takes priority over goodsInfo when the
     * dialog is built.
     */
    public static GoodsDialogFragment newInstance(ScanGoodsEntity goodsInfo, String isRepeat) {

        Bundle args = new Bundle();
        args.putSerializable(ARG_GOODS, goodsInfo);
        args.putString(ARG_IS_REPEAT, isRepeat);
        GoodsDialogFragment fragment = new GoodsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MenuDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_goods_dialog);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.dialog_scan_shape_bg);
        }
        // Read after the window setup but before initUI, which needs both values.
        mGoodsInfo = (ScanGoodsEntity) getArguments().getSerializable(ARG_GOODS);
        mIsRepeat = getArguments().getString(ARG_IS_REPEAT);
        initUI(dialog);
        return dialog;
    }

    private void initUI(Dialog dlg) {

        ButterKnife.bind(this, dlg);
        // Message mode reuses the name line as a fixed heading and hides the whole goods block.
        if (mIsRepeat != null) {
            mTvGoodsName.setText("提示");
            mLlGoodsInfo.setVisibility(View.GONE);
            mTvRepeatMsg.setVisibility(View.VISIBLE);
            mTvRepeatMsg.setText(mIsRepeat);
        } else {
            mLlGoodsInfo.setVisibility(View.VISIBLE);
            mTvRepeatMsg.setVisibility(View.GONE);
            // With a null record, the goods block is shown but its text views keep their layout
            // defaults.
            if (mGoodsInfo != null) {
                mTvGoodsName.setText(mGoodsInfo.goodsName);
                mTvBarcode.setText(mGoodsInfo.barcode);
                mTvSpec.setText(mGoodsInfo.spec);
                mTvUnit.setText(mGoodsInfo.unitName);
            }

        }

    }

    @OnClick(R.id.tv_sure)
    void onSureClicked(View view) {
        // Because dismiss leads to onDismiss, the listener sees onCancel here as well as onSure.
        dismiss();
        if (mOnClickListener != null) {
            mOnClickListener.onSure();
        }
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClicked(View view) {
        dismiss();
    }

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
         * There is no default, so every listener must implement both methods.
         */
        void onCancel();
    }
}
