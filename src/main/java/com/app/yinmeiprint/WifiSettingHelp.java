/*
 * Process-wide singleton that connects to a network printer through PrinterManager and turns the
 * status events it sends into loading dialogs, toasts and listener callbacks. init must run with
 * an Activity before wifiConnect or printImage, because those use mContext and the loading dialogs
 * it creates. init also registers with EventBus, so status events tagged "print_wifi" reach
 * onPrintEvent on the main thread. wifiConnect checks for Wi-Fi, stores the IP and the listener,
 * then connects on a separate thread and reports the result through those events. releaseData
 * undoes the registration and closes any open connection.
 */
package com.app.yinmeiprint;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;

import com.app.yinmeiprint.listener.WifiConnectionListener;
import com.app.yinmeiprint.yinmeiDemo.Event;
import com.app.yinmeiprint.yinmeiDemo.PrintContent;
import com.app.yinmeiprint.yinmeiDemo.PrinterManager;
import com.app.yinmeiprint.yinmeiDemo.util.ToastUtil;
import com.company.basesdk.utils.LogUtils;
import com.jolimark.printerlib.VAR;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.dalvotix.commonsdk.utils.LoadingUtils;
import com.dalvotix.commonsdk.utils.NetUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class WifiSettingHelp {

    /**
     * The static instance keeps the Activity passed to the latest init, and each init replaces it.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile WifiSettingHelp defaultInstance;
    private PrinterManager mPrinterManager = null;
    WifiConnectionListener mConnectionListener;
    /**
     * Replaced on each wifiConnect call; the success callbacks report this value.
     */
    private String eIP = "10.10.10.1";
    /**
     * Joined to eIP as "ip:port" to form the address given to initRemotePrinter.
     */
    private String ePort = "9100";
    private LoadingUtils mLoadingConnect;
    private LoadingUtils mLoadingPrint;
    private Activity mContext;//上下文。

    private WifiSettingHelp() {
        mPrinterManager = PrinterManager.getInstance();
    }

    /**
     * Double-checked locking on a volatile field, so concurrent first calls still create exactly
     * one instance.
     */
    public static WifiSettingHelp getDefault() {
        if (defaultInstance == null) {
            synchronized (WifiSettingHelp.class) {
                if (defaultInstance == null) {
                    defaultInstance = new WifiSettingHelp();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Returns this so that getDefault().init(activity) can be chained; fresh loading dialogs are
     * built for the given Activity.
     */
    public WifiSettingHelp init(Activity context) {
        mLoadingConnect = new LoadingUtils(context, "正在连接");
        mLoadingPrint = new LoadingUtils(context, "正在打印");
        EventBus.getDefault().register(this);
        mContext = context;
        return this;
    }

    /**
     * Pairs with the registration in init; after this, status events no longer reach onPrintEvent.
     */
    public void releaseData() {
        EventBus.getDefault().unregister(this);
        closeConnection();
    }

    public void wifiConnect(String ip, WifiConnectionListener listener, int requestCode) {
        LogUtils.warnInfo("testPrint", "wifiConnect-------------" + ip);
        // The dialog appears only when the activity is still alive and not on Wi-Fi; if the
        // activity is finishing, the check is skipped and the connection attempt goes ahead.
        if (!mContext.isFinishing() && !NetUtils.isWifi(mContext)) {
            new QMUIDialog.MessageDialogBuilder(mContext)
                    .setTitle("没有连接Wifi，是否前往连接？")
                    .addAction("不用", (dialog, which) -> dialog.dismiss())
                    .addAction("好的", (dialog, which) -> {
                        // The settings screen is started from the Activity with the caller's
                        // request code, so the result is delivered to that Activity.
                        mContext.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), requestCode);
                    })
                    .create(R.style.QMUI_Dialog)
                    .show();
            // Returns before storing the listener, so no connection callback follows this path.
            return;
        }
        eIP = ip;
        mConnectionListener = listener;
        mLoadingConnect.showLoading();
        mPrinterManager.setOpenTwoWayFlag(false);
        mPrinterManager.initRemotePrinter(VAR.TransType.TRANS_WIFI, eIP + ":" + ePort);
        // connect runs off the calling thread; its outcome arrives only through the "print_wifi"
        // events handled below.
        new Thread() {
            @Override
            public void run() {
                mPrinterManager.connect(true);
            }
        }.start();
    }

    /**
     * ThreadMode.MAIN delivers these events on the main thread, so the toasts and dialogs can be
     * shown directly.
     */
    @Subscriber(tag = "print_wifi", mode = ThreadMode.MAIN)
    private void onPrintEvent(Event event) {
        LogUtils.warnInfo("testPrint", "onPrintEvent========" + event.msg);
        switch (event.msg) {
            case 336:
                ToastUtil.show(mContext, R.string.task_cancel_success);
                break;
            case 337:
                ToastUtil.show(mContext, R.string.task_cancel_failed);
                break;
            case PrinterManager.CONNECTING:
                ToastUtil.show(mContext, "连接中");
                break;
            case PrinterManager.CONNECT_SUCCESS:
                mLoadingConnect.hideLoading();
                LogUtils.warnInfo("testPrint", "-------------------------连接成功");
                if (mConnectionListener != null) {
                    mConnectionListener.onConnectionSuc(eIP);
                }
                ToastUtil.show(mContext, R.string.connect_success);
                // The connection is closed right after success is reported, whereas CONNECT_EXIST
                // reports success and leaves it open.
                mPrinterManager.close();
                break;
            case PrinterManager.CONNECT_FAILED:
                LogUtils.warnInfo("testPrint", "-------------------------连接失败");
                mLoadingConnect.hideLoading();
                ToastUtil.show(mContext, R.string.connect_faile);
                // The configuration is reset after a failed attempt; the next wifiConnect sets it
                // up again through initRemotePrinter.
                mPrinterManager.resetConfig();
                break;
            case PrinterManager.CONNECT_EXIST:
                LogUtils.warnInfo("testPrint", "-------------------------已连接");
                mLoadingConnect.hideLoading();
                if (mConnectionListener != null) {
                    mConnectionListener.onConnectionSuc(eIP);
                }
                ToastUtil.show(mContext, R.string.connect_exist);
                break;
            case PrinterManager.CONFIG_NULL:
                LogUtils.warnInfo("testPrint", "-------------------------空");
                mLoadingConnect.hideLoading();
                ToastUtil.show(mContext, R.string.config_null);
                break;
            case PrinterManager.SEND_SUCCESS:
                LogUtils.warnInfo("testPrint", "-------------------------发送成功");
                mLoadingPrint.hideLoading();
                ToastUtil.show(mContext, "发送成功");
                // Each successful send also posts "bill_print_by_count" for other subscribers.
                EventBus.getDefault().post("", "bill_print_by_count");
                break;
            case PrinterManager.SEND_FAILED:
                LogUtils.warnInfo("testPrint", "-------------------------发送失败");
                mLoadingPrint.hideLoading();
                ToastUtil.show(mContext, "发送失败");
                break;
            case PrinterManager.SEND_START:
                // Shows the print dialog, which SEND_SUCCESS or SEND_FAILED hides again.
                mLoadingPrint.showLoading();
                break;
            case PrinterManager.PRINTING:
                ToastUtil.show(mContext, R.string.printing);
                break;
            case PrinterManager.NO_CONNECT:
                LogUtils.warnInfo("testPrint", "-------------------------无连接");
                mLoadingConnect.hideLoading();
                ToastUtil.show(mContext, R.string.no_connect);
                break;
            case PrinterManager.DATA_NULL:
                //收到空内容，文件为空或数据为空。
                ToastUtil.show(mContext, "数据为空");
                break;
        }
    }


    /**
     * 关闭连接
     */
    public void closeConnection() {
        // Nothing happens when no connection is open; close runs on a new thread, as the comment
        // above requires.
        if (mPrinterManager != null && mPrinterManager.isConnected()) {
            //关闭连接的操作需要在独立线程中执行
            new Thread() {
                @Override
                public void run() {
                    mPrinterManager.close();
                }
            }.start();
            LogUtils.warnInfo("testPrint", "closeConnection---------------- 关闭连接");
        }
    }


    /**
     * 定制打印图片
     */
    public void printImageTest(Context context) {
        // Uses the Context given by the caller rather than mContext.
        mPrinterManager.sendData(PrintContent.getPicByteData(context), context);
    }

    /**
     * 定制打印文字
     */
    public void printTest(Context context) {
        mPrinterManager.sendData(PrintContent.getTextByteData(context), context);
    }

    /**
     * 打印图片
     */
    public void printImage(Bitmap mBitmap, int type) {
        // A null bitmap is ignored without any message; otherwise the data is built and sent with
        // mContext, so init must have run first.
        if (mBitmap == null) {
            return;
        }
        mPrinterManager.sendData(PrintContent.getBitmapByteData(mContext, mBitmap, type), mContext);
    }


}
