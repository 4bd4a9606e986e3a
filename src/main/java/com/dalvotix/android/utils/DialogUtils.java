/*
 * Shows QMUI message dialogs. One explains that a permission was refused and offers to open this
 * app's system settings page; the other asks the user to confirm logging out. Both use the
 * QMUI_Dialog style and are shown immediately on the given Activity, so they need to be called on
 * the UI thread with an Activity that is still showing.
 */
package com.dalvotix.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.dalvotix.android.R;

public class DialogUtils {

    /**
     * 弹框提示跳转去打开权限的界面
     */
    public static void showSettingDialog(final Activity activity, final int requestCode) {
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("权限申请失败")
                .setMessage("我们需要的权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Cancel only dismisses the dialog; nothing is reported back to the
                        // caller.
                        dialog.dismiss();
                    }
                })
                .addAction("好，去设置", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // The settings screen is opened with a package: URI built from this app's
                        // package name, so it lands on this app's own details page, where
                        // permissions can be granted.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        // Using startActivityForResult means the calling activity's
                        // onActivityResult receives requestCode when the user comes back from
                        // settings.
                        activity.startActivityForResult(intent, requestCode);
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     * 弹框提示，是否退出登录
     */
    public static void showLogoutDialog(final Activity activity) {
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("确定退出登录？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {

                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

}
