/*
 * Runs a camera screen that recognises one-dimensional barcodes and routes each result by the scan
 * type passed in the launching intent. For CODE_NATIVE a scan opens a goods page. For the two
 * stocktake types it posts the code on the "scanResult" EventBus tag, shows a loading indicator,
 * and waits for a reply on the "scanDialog" tag, whose JSON "type" picks a dialog or closes the
 * screen. For every other type it posts the code and closes. Dialog buttons either restart
 * recognition with startSpot or post follow-up events such as "callJSShelf" and
 * "callJSPDAddGoods", and the camera starts in onStart and stops in onStop.
 */
package com.dalvotix.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.fastjson.JSON;
import com.company.basesdk.ui.view.base.BaseActivity;
import com.company.basesdk.utils.LogUtils;
import com.dalvotix.android.R;
import com.dalvotix.android.ui.fragment.dialog.AlertDialogFragment;
import com.dalvotix.android.ui.fragment.dialog.GoodsDialogFragment;
import com.dalvotix.android.ui.fragment.web.bean.ScanGoodsEntity;
import com.dalvotix.commonsdk.utils.LoadingUtils;
import com.dalvotix.commonsdk.utils.StringUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 扫条码
 */
public class QRCodeActivity extends BaseActivity implements QRCodeView.Delegate {

    /**
     * Scan types carried in the ARG_NUM extra; initData, onScanQRCodeSuccess and the bar-code
     * button each switch on these values, and initData falls back to CODE_SP when the extra is
     * absent.
     */
    public static final int CODE_SP      = 1;//商品条码
    public static final int CODE_DJ      = 2;//单据号
    public static final int CODE_TP      = 3;//托盘号
    public static final int CODE_XP      = 4;//小票号
    public static final int CODE_PD_GROUP      = 5;//盘点-货架
    public static final int CODE_PD_GOODS      = 6;//盘点-商品
    /**
     * CODE_NATIVE is the only type whose scan opens GoodsInfoNewActivity instead of posting the
     * code, and whose bar-code button opens GoodsSearchActivity.
     */
    public static final int CODE_NATIVE        = -1;//原生

    /**
     * Intent extra key for the scan type, written by actionStart and read once in initData.
     */
    public static final String ARG_NUM = "arg_num";

    /**
     * View fields filled in by the binding class from these layout ids; they are null before
     * binding and after unbind, so onStop, onDestroy and the delayed restart in showGoodsDialog
     * check mZvCode for null.
     */
    @BindView(R.id.zv_code)     ZXingView    mZvCode;
    @BindView(R.id.tv_back)     TextView     mTvBack;
    @BindView(R.id.tv_bar_code) TextView     mTvBarCode;
    @BindView(R.id.tv_flash)    TextView     mBtnFlash;
    @BindView(R.id.tv_hint)     TextView     mTvHint;
    @BindView(R.id.fl_input)    FrameLayout  mFlInput;
    @BindView(R.id.tv_hint_scan)TextView     mTvHintScan;

    /**
     * Shown in onScanQRCodeSuccess for stocktake scans and hidden as the first step of
     * onScanDialog, so it covers the wait for the reply.
     */
    private LoadingUtils mLoadingUtils;

    /**
     * Last decoded code, written on every scan; the shelf dialog's sure button posts whatever
     * value it holds at the moment of the tap.
     */
    String mResult;
    /**
     * The shelf alert is built on first use and then reused. The goods and error alerts are built
     * again once closed, so each shows its own message.
     */
    AlertDialogFragment mAlertDialogShelf, mAlertDialogGoods, mAlertErrorDialog;
    /**
     * Set only in initData and read by the scan callback and the bar-code button's click listener.
     */
    private int mScanType;//扫码类型

    @Override
    public int getLayoutResId() {
        return R.layout.activity_qrcode;
    }

    /**
     * Camera start, barcode type and spotting run on every onStart, pairing with stopCamera in
     * onStop, so scanning starts again whenever the screen returns to the foreground, for example
     * after GoodsInfoNewActivity is closed.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mZvCode.startCamera(); // 开始预览
        mZvCode.setType(BarcodeType.ONE_DIMENSION,null); // 一维码
        mZvCode.startSpotAndShowRect(); // 显示扫描框并开始识别
    }

    /**
     * Registers this activity as the scanner delegate so decoded text arrives in
     * onScanQRCodeSuccess and brightness changes in onCameraAmbientBrightnessChanged, then wires
     * the buttons and creates the loading indicator used by stocktake scans.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mZvCode.setDelegate(this);
        initClick();

        mLoadingUtils = new LoadingUtils(this,"正在查询...");

    }

    /**
     * For example, ARG_NUM 3 puts the pallet label into the hint, while an unknown value such as 9
     * matches no case and keeps the goods label; only the two stocktake types and CODE_NATIVE make
     * the input area visible, and for the others it keeps its layout visibility.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mScanType = getIntent().getIntExtra(ARG_NUM,CODE_SP);

        // Default label, kept when the scan type matches no case below.
        String hintType = getString(R.string.code_goods);

        switch (mScanType) {
            case CODE_PD_GROUP:
                mFlInput.setVisibility(View.VISIBLE);
                hintType = getString(R.string.code_hj);
                break;
            case CODE_PD_GOODS:
            case CODE_NATIVE:
                mFlInput.setVisibility(View.VISIBLE);
                hintType = getString(R.string.code_goods);
                break;
            case CODE_SP:
                hintType = getString(R.string.code_goods);
                break;

            case CODE_DJ:
                hintType = getString(R.string.code_receipts);
                break;
            case CODE_TP:
                hintType = getString(R.string.code_pallet);
                break;
            case CODE_XP:
                hintType = getString(R.string.code_small_ticket);
                break;
        }

        // scan_hint is used as a format string that receives the chosen label through
        // String.format.
        mTvHint.setText(String.format(getString(R.string.scan_hint),hintType));

    }

    /**
     * Stops the camera before super.onStop; onStart starts it again, so the camera is off while
     * the screen is hidden.
     */
    @Override
    protected void onStop() {
        if (mZvCode != null){
            mZvCode.stopCamera();
        }
        super.onStop();
    }

    /**
     * Releases the scanner view before the activity is destroyed, skipped when the view is no
     * longer bound.
     */
    @Override
    protected void onDestroy() {
        if (mZvCode != null){
            mZvCode.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Stores the code in mResult and vibrates before routing by mScanType. Native opens the goods
     * page and leaves this screen open. Stocktake posts the code and keeps the screen open behind
     * the loading indicator until onScanDialog answers. Every other type posts the code and then
     * closes with the slide-out animation.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.warnInfo("result:" + result);
        mResult = result;
        vibrate();
        if (mScanType == CODE_NATIVE){
            GoodsInfoNewActivity.actionStart(this,result);
        }else if (mScanType == CODE_PD_GROUP || mScanType == CODE_PD_GOODS){
            //执行盘点扫描
            mLoadingUtils.showLoading();
            // The reply is expected on the "scanDialog" tag and is handled by onScanDialog on the
            // main thread.
            EventBus.getDefault().post(result, "scanResult");
        }else {
            //原JS执行对应扫描
            EventBus.getDefault().post(result, "scanResult");
            // No reply is awaited for these types, so the screen closes straight after posting.
            actionFinish();
        }

    }

    /**
     *  扫描到未编排货架
     */
    public void showAddGroupDialog(){

        LogUtils.warnInfo("showAddGroupDialog-------");
        // Built only once, but the listener reads mResult when sure is pressed, so it posts the
        // latest scanned code rather than the one present when the dialog was built.
        if (mAlertDialogShelf == null){
            mAlertDialogShelf = AlertDialogFragment.newInstance("该货架尚未编排，是否添加为新货架？");
            mAlertDialogShelf.setOnClickListener(new AlertDialogFragment.OnClickListener() {
                @Override
                public void onCancel() {
                    mZvCode.startSpot();
                }

                @Override
                public void onSure() {
                    // Closes with plain finish, so the slide-out animation used by actionFinish is
                    // not applied here.
                    EventBus.getDefault().post(mResult, "callJSShelf");
                    finish();
                }
            });
        }
        // A fragment transaction after the activity state is saved throws IllegalStateException;
        // the error is only printed and the dialog is not shown.
        try {
            mAlertDialogShelf.show(getFragmentManager(), "QRAlertDialogShelf");
        }catch (IllegalStateException e){
            e.printStackTrace();
        }

    }

    //未找到商品
    public void showNotFoundGoodsDialog(String msg){

        LogUtils.warnInfo("showNotFoundGoodsDialog-------");
        // While the previous dialog is still added, msg is ignored and that same instance is
        // passed to show again.
        if (mAlertDialogGoods == null || !mAlertDialogGoods.isAdded()){
            mAlertDialogGoods = AlertDialogFragment.newInstance(msg,false);
            mAlertDialogGoods.setOnClickListener(new AlertDialogFragment.OnClickListener() {
                @Override
                public void onCancel() {
                    mZvCode.startSpot();
                }

                @Override
                public void onSure() {
                }
            });
        }
        // Unlike the other dialogs, this show call has no try, so an IllegalStateException
        // propagates to the catch in onScanDialog, which logs it.
        mAlertDialogGoods.show(getFragmentManager(), "QRAlertDialogGoods");
    }

    //出错提示
    public void showGoodsErrorDialog(String msg){

        LogUtils.warnInfo("showGoodsErrorDialog-------");
        if (mAlertErrorDialog == null || !mAlertErrorDialog.isAdded()){
            // A null or empty msg falls back to a default retry message.
            mAlertErrorDialog = AlertDialogFragment.newInstance(StringUtils.isNullOrEmpty(msg)?
                    "查询失败，请重新扫描":msg,false);
            // Every close, the sure button's too, reaches onCancel, which restarts recognition once.
            mAlertErrorDialog.setOnClickListener(new AlertDialogFragment.OnClickListener() {

                @Override
                public void onSure() {
                }

                @Override
                public void onCancel() {
                    mZvCode.startSpot();
                }
            });
        }
        try {
            mAlertErrorDialog.show(getFragmentManager(), "QRAlertDialogGoodsError");
        }catch (IllegalStateException e){
            e.printStackTrace();
        }

    }

    /**
     *  显示商品信息-进行盘点操作
     */
    public void showGoodsDialog(ScanGoodsEntity goodsInfo,String isRepeat){

        LogUtils.warnInfo("showGoodsDialog-------");

        // A new goods dialog is built on every call, unlike the alert dialogs; isRepeat is passed
        // through unchanged from the reply's "is_repeat" field.
        GoodsDialogFragment goodsDialog = GoodsDialogFragment.newInstance(goodsInfo,isRepeat);
        goodsDialog.setOnClickListener(new GoodsDialogFragment.OnClickListener() {
            @Override
            public void onSure() {
                //去通知Js-添加商品
                String json = JSON.toJSONString(goodsInfo);
               // goodsInfo is serialised by fastjson at the moment sure is tapped and posted on
               // "callJSPDAddGoods"; recognition then restarts after about one second, and only if
               // the scanner view is still bound.
               EventBus.getDefault().post(json, "callJSPDAddGoods");

               //去开启扫描
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed task can run after the activity has been unbound, which
                        // clears mZvCode.
                        if (mZvCode != null)
                            mZvCode.startSpot();
                    }
                }, 1000);
            }

            // Cancel restarts recognition at once, without the one-second delay used after sure.
            @Override
            public void onCancel() {
                //开启继续扫描
                mZvCode.startSpot();

            }
        });
        try {
            goodsDialog.show(getFragmentManager(), "QRGoodsDialog");
        }catch (IllegalStateException e){
            e.printStackTrace();
        }
    }

    /**
     *  盘点扫描结果
     */
    @Subscriber(mode = ThreadMode.MAIN, tag="scanDialog")
    private void onScanDialog(String jsonStr) {

        // Hidden first, before any parsing, so the indicator also goes away for replies that fail
        // to parse or carry an unknown type.
        mLoadingUtils.hideLoading();

        LogUtils.warnInfo("onScanDialog-------" + jsonStr);
        try {
            // The reply is a JSON object whose "type" field picks the branch; for example
            // {"type":"pd_not_found_goods","msg":"x"} shows the not-found dialog with message x,
            // and a type matching no branch does nothing.
            String type = JSON.parseObject(jsonStr).getString("type");
            LogUtils.warnInfo("onScanDialog---type----" + type);
            if ("pd_not_found_shelf".equals(type)){
                //未编排货架
                showAddGroupDialog();
            }else if ("pd_found_shelf".equals(type)){

                //关闭当前页面-返回
                finish();
            }else if ("pd_found_goods".equals(type)){
                // Each branch parses jsonStr again to read its own fields: "data" as a
                // ScanGoodsEntity and "is_repeat" as a string.
                ScanGoodsEntity goodsInfo =  JSON.parseObject(jsonStr).getObject("data", ScanGoodsEntity.class);
                String isRepeat = JSON.parseObject(jsonStr).getString("is_repeat");
                LogUtils.warnInfo("pd_found_goods----isRepeat---" + isRepeat);
                showGoodsDialog(goodsInfo,isRepeat);
            }else if ("pd_not_found_goods".equals(type)){
                //未找到商品
                String msg = JSON.parseObject(jsonStr).getString("msg");
                showNotFoundGoodsDialog(msg);
            }else if ("pd_error".equals(type)){
                //出错提示
                String msg = JSON.parseObject(jsonStr).getString("msg");
                showGoodsErrorDialog(msg);
            }
        }catch (Exception e){
            // Any parse failure, missing field or exception thrown by a dialog call is logged and
            // then dropped.
            LogUtils.warnInfo("onScanDialog---e----" + e.getMessage());
            e.printStackTrace();
        }

    }




    /**
     * 启动这个 Activity -动画
     */
    public static void actionStart(Activity context, int scanType) {
        // The caller must be an Activity because overridePendingTransition, applied right after
        // startActivity, makes the screen slide in from the right.
        Intent intent = new Intent(context, QRCodeActivity.class);
        intent.putExtra(ARG_NUM, scanType);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_still);
    }

    /**
     * 关闭页面-结束动画
     */
    private void actionFinish() {
        // overridePendingTransition must follow finish to replace the default closing transition
        // with a slide-out to the right.
        finish();
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
    }

    private void initClick() {
        // Back closes through actionFinish, so it gets the slide-out animation.
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionFinish();
            }
        });

        mBtnFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flash state is read from the button text rather than a field: text equal to
                // open_flash means the light is off, so the tap turns it on and swaps the text to
                // close_flash.
                if (getString(R.string.open_flash).equals(mBtnFlash.getText().toString())) {
                    mBtnFlash.setSelected(true);
                    mBtnFlash.setText(R.string.close_flash);
                    mZvCode.openFlashlight(); // 打开闪光灯
                } else {
                    mBtnFlash.setSelected(false);
                    mBtnFlash.setText(R.string.open_flash);
                    mZvCode.closeFlashlight(); // 关闭闪光灯
                }
            }
        });

        //输入条码
        mTvBarCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogUtils.warnInfo("mScanType----onClick----" + mScanType);
                // Manual entry acts only for CODE_NATIVE and the two stocktake types; for any
                // other type the tap does nothing.
                switch (mScanType){
                    case CODE_NATIVE:
                    {//原生跳转
                        startActivity(new Intent(QRCodeActivity.this,GoodsSearchActivity.class));
                        break;
                    }
                    case CODE_PD_GROUP:
                    case CODE_PD_GOODS:
                        //通知js跳转输入页
                        finish();
                        // The screen is closed first and the post waits 300 ms on a Handler bound
                        // to the main thread, so "callJSHInput" is delivered after this screen has
                        // begun closing.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post("", "callJSHInput");
                            }
                        }, 300);

                        break;
                    default:
                        break;

                }
            }
        });

    }

    //震动提醒
    private void vibrate() {
        // Called on each successful scan to vibrate once for 200 ms.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     *  光线提示
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The low-light hint is visible only while the scanner reports a dark scene.
        if (isDark){
            mTvHintScan.setVisibility(View.VISIBLE);
        }else {
            mTvHintScan.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera open failure is only logged; the screen stays open and no message is shown.
        LogUtils.warnInfo("打开相机出错");
    }
}
