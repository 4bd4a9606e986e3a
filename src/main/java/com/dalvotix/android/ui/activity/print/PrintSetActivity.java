/*
 * Printer settings screen that shows the stored price and order printers and offers test prints.
 * Two rows open BPrintSetActivity and WPrintSetActivity. Whenever an event tagged print_set_change
 * arrives, updateData reads the four stored values from MyPrintHelper again and refreshes the
 * labels. The helpers from BlueSettingHelp.getDefault() and WifiSettingHelp.getDefault() are set
 * up in initView; the WiFi one serves the test handlers and is released in onDestroy. Two other
 * handlers print through the Android framework instead: an asset PDF through PrintManager and an
 * asset image through PrintHelper.
 */
package com.dalvotix.android.ui.activity.print;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.support.annotation.RequiresApi;
import android.support.v4.print.PrintHelper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.cpclaprint.BlueSettingHelp;
import com.app.yinmeiprint.WifiSettingHelp;
import com.company.basesdk.ui.view.base.BaseActivity;
import com.company.basesdk.utils.LogUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalvotix.android.R;
import com.dalvotix.android.utils.print.BillFileUtils;
import com.dalvotix.commonsdk.utils.MyPrintHelper;
import com.dalvotix.commonsdk.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PrintSetActivity extends BaseActivity {

    @BindView(R.id.qtb_bar)
    QMUITopBar mQtbBar;
    @BindView(R.id.rl_price)
    RelativeLayout mRlPrice;
    @BindView(R.id.rl_order)
    RelativeLayout mRlOrder;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address_o)
    TextView mTvAddressO;
    @BindView(R.id.tv_name_o)
    TextView mTvNameO;
    @BindView(R.id.sv_test)
    ScrollView mSvTest;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_print_set;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTopBar();
        // The price row opens BPrintSetActivity and the order row opens WPrintSetActivity; each
        // new setting is picked up later through the print_set_change event.
        mRlPrice.setOnClickListener(v -> {
            startActivity(new Intent(PrintSetActivity.this, BPrintSetActivity.class));
        });
        mRlOrder.setOnClickListener(v -> {
            startActivity(new Intent(PrintSetActivity.this, WPrintSetActivity.class));
        });
        // Both helpers are set up here with this activity. mWifiSettingHelp must be non-null
        // before the test handlers and onDestroy use it.
        mBlueSettingHelp = BlueSettingHelp.getDefault().init(this);
        mWifiSettingHelp = WifiSettingHelp.getDefault().init(this);
    }

    WifiSettingHelp mWifiSettingHelp;
    BlueSettingHelp mBlueSettingHelp;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The labels are filled once at start; after that, only onPrintChange refreshes them.
        updateData();
    }

    private void initTopBar() {
        mQtbBar.setTitle(R.string.title_set_print);
        mQtbBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Runs on the main thread, so it can touch the views directly. The message text is ignored;
     * any post with this tag simply reloads all four stored values.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "print_set_change")
    private void onPrintChange(String msg) {
        updateData();
    }

    @SuppressLint("SetTextI18n")
    private void updateData() {
        String priceAddr = MyPrintHelper.getPriceAddr(this);
        String priceName = MyPrintHelper.getPriceName(this);
        String orderAddr = MyPrintHelper.getOrderAddr(this);
        String orderName = MyPrintHelper.getOrderName(this);

        // A label pair is written only when its address is non-empty, so an empty address leaves
        // the text the views already show. Example: priceAddr "X1" with priceName "P" sets "(X1)"
        // and "P".
        if (!StringUtils.isNullOrEmpty(priceAddr)) {
            mTvAddress.setText("(" + priceAddr + ")");
            mTvName.setText(priceName);
        }
        if (!StringUtils.isNullOrEmpty(orderAddr)) {
            mTvAddressO.setText("(" + orderAddr + ")");
            mTvNameO.setText(orderName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WiFi helper is released after the base teardown.
        mWifiSettingHelp.releaseData();
    }


    /**
     * Hands this activity to the WiFi helper, which performs the test print.
     */
    public void ymTest001(View view) {
        mWifiSettingHelp.printTest(this);
    }

    public void ymTestImage(View view) {
        mWifiSettingHelp.printImageTest(this);
    }

    public void testCut(View view) {
    }

    public void textFeed(View view) {
    }

    public void textImage(View view) {
    }

    public void testText(View view) {
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void sysPrint(View view) {
        // Devices without the printing feature get only a log warning and no print job.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_PRINTING)) {
            LogUtils.warnInfo(TAG, "Feature android.software.print not available");
            return;
        }

        //打印的管理类
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);

        // Colour and ISO A4 are passed as the starting attributes of the print job.
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        builder.setColorMode(PrintAttributes.COLOR_MODE_COLOR);
        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);

        // The asset test.pdf is copied by BillFileUtils first and then resolved by the same name
        // to the File that MyPrintAdapter, used as the print document adapter, hands to the system
        // print flow.
        BillFileUtils.copyAssetAndWrite(this, "test.pdf");
        File file = BillFileUtils.getPdfFile(this, "test.pdf");
        MyPrintAdapter printAdapter = new MyPrintAdapter(this, file);
        printManager.print("test pdf print", printAdapter, builder.build());

    }

    public void sysPrintImage(View view) {
        PrintHelper photoPrinter = new PrintHelper(this);
        // SCALE_MODE_FIT scales the whole bitmap to fit the page without cropping.
        photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        AssetManager assetManager = getResources().getAssets();
        // try-with-resources closes the asset stream. An IOException is only printed, and no print
        // job is started.
        try (InputStream is = assetManager.open("test02.png")) {
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            photoPrinter.printBitmap("yh_mini_store", bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
