/*
 * Offers a single search-goods option in the shared titleless dialog style; tapping it closes the
 * dialog and reports position 1 to the listener. No arguments are stored, and the listener lives
 * only in a field, so it must be set again after recreation.
 */
package com.dalvotix.android.ui.fragment.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvotix.android.R;

public class ScanDialogFragment extends DialogFragment {

    private OnSelectListener mOnSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MenuDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_scan_dialog);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.dialog_scan_shape_bg);
        }
        initUI(dialog);
        return dialog;
    }

    private void initUI(Dialog dlg) {

        // Binding here only attaches the click handler, since the fragment has no view fields.
        ButterKnife.bind(this, dlg);

    }

    @OnClick(R.id.tv_search_goods)
    void onContentClicked(View view) {
        // Dismisses before notifying; with no listener set, the tap just closes the dialog.
        dismiss();
        if (mOnSelectListener != null) {
            // 1 is the only position this dialog ever reports.
            mOnSelectListener.onScanSelect(1);
        }
    }


    public interface OnSelectListener {
        void onScanSelect(int position);
    }
}
