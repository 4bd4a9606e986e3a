/*
 * Download screen that shows the app version, renders a QR code for a fixed download address and
 * lets the user copy that address to the clipboard. Views are bound by ButterKnife.bind after
 * super.onCreate returns. initView fills the version label and starts QR creation, and initData
 * attaches the back and copy click handlers. The QR code and the copied text both come from the
 * same constant, so changing it changes both.
 */
package com.dalvotix.android.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.ui.view.mvpview.BaseMvpActivity;
import com.king.zxing.util.CodeUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalvotix.android.R;
import com.dalvotix.android.utils.MacUtils;
import com.dalvotix.commonsdk.utils.ToastUtil;

public class LoadActivity extends BaseMvpActivity {

    private static final String CODE_URL = "https://download.example/download.html";
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.code_iv)
    ImageView codeIv;
    @BindView(R.id.version_code)
    TextView version_code;
    @BindView(R.id.copy_tv)
    TextView copyTv;


    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void gotoLoadActivity(Context context) {
        context.startActivity(new Intent(context, LoadActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_load;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Prefixes the version name with "v", so a version name of 2.3.1 shows as v2.3.1.
        version_code.setText("v" + MacUtils.getVersionName(this));
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        createQRCode(CODE_URL);
    }

    private void createQRCode(String content) {
        // Builds the bitmap on a background thread so encoding does not block the UI. It then
        // posts the result back through runOnUiThread, because the ImageView may only be changed
        // on the main thread.
        new Thread(() -> {
            Bitmap logo = BitmapFactory.decodeResource(getResources(), 0);
            Bitmap bitmap = CodeUtils.createQRCode(content, 600, logo);
            runOnUiThread(() -> {
                codeIv.setImageBitmap(bitmap);
            });
        }).start();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initListener();
    }

    private void initListener() {
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadActivity.this.finish();
            }
        });
        copyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setText(CODE_URL);
                ToastUtil.showToast(LoadActivity.this, "复制成功");
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
