/*
 * Wraps a cancelable loading tip dialog for a single Activity, built with either a fixed tip word
 * or a message supplied by the caller.
 */
package com.dalvotix.commonsdk.utils;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class LoadingUtils {
    QMUITipDialog mTipDialog;
    Activity mActivity;

    public LoadingUtils(Activity activity) {
        mActivity = activity;
        mTipDialog = new QMUITipDialog.Builder(mActivity).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载").create();
        mTipDialog.setCancelable(true);
    }

    public LoadingUtils(Activity activity, String message) {
        mActivity = activity;
        mTipDialog = new QMUITipDialog.Builder(mActivity).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(message).create();
        mTipDialog.setCancelable(true);
    }

    public void showLoading() {
        // Showing is skipped while the Activity is finishing; hiding only checks that the dialog
        // is currently showing.
        if (mTipDialog != null && !mActivity.isFinishing()) mTipDialog.show();
    }

    public void hideLoading() {
        if (mTipDialog != null && mTipDialog.isShowing())
            mTipDialog.dismiss();
    }
}
