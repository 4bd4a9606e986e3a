/*
 * Entry screen with no layout of its own. It forwards straight to the main screen when a stored
 * login exists, otherwise to the login screen, and finishes itself so it never stays in the back
 * stack.
 */
package com.dalvotix.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.company.basesdk.utils.LogUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalvotix.android.utils.UserHelper;

public class LauncherActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Applied before super.onCreate so the translucent status bar is set before the window is
        // created.
        QMUIStatusBarHelper.translucent(this);
        super.onCreate(savedInstanceState);
        // 判断是不是从已有栈中进入，直接finish不执行后面的跳转逻辑
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // This stored login flag alone decides the target screen; no server check happens here.
        boolean spCookie = UserHelper.isLogin(this);
        LogUtils.warnInfo("spCookie--------" + spCookie);
        Intent cIntent;
        if (spCookie) {
            cIntent = new Intent(LauncherActivity.this, MainActivity.class);
        } else {
            cIntent = new Intent(LauncherActivity.this, LoginActivityNew.class);
        }
        startActivity(cIntent);
        finish();
    }
}
