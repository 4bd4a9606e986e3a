/*
 * Prints a bill on the saved order printer over Wi-Fi. execute parses the bill, registers this
 * object on the EventBus and connects on the UI thread. Once connected,
 * MyPrintUtils.addPrintBillCount is started with MyHandler. The handler turns HANDLE_ADD_COUNT
 * into a BitmapUtils.getBillImage request, prints each HANDLE_BILL_IMAGE bitmap and counts it
 * down. The "bill_print_by_count" event reprints the cached first image while copies remain and
 * closes the connection otherwise. mPrintBill, mPrintCount and mBitmap are shared between execute,
 * the subscribers and the handler.
 */
package com.dalvotix.android.ui.fragment.web.event;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.app.yinmeiprint.listener.WifiConnectionListener;
import com.company.basesdk.utils.LogUtils;
import com.dalvotix.android.dao.bean.PrintBill;
import com.dalvotix.android.ui.fragment.web.WebFragment;
import com.dalvotix.android.utils.BitmapUtils;
import com.dalvotix.android.utils.MyPrintUtils;
import com.dalvotix.commonsdk.utils.MyPrintHelper;
import com.dalvotix.commonsdk.utils.StringUtils;
import com.dalvotix.commonsdk.utils.ToastUtil;

import java.lang.ref.WeakReference;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 连接wifi打印机并打印单据
 */
public class PrintBillEvent extends Event {

    /**
     * Message codes MyHandler dispatches on; they are read from msg.what.
     */
    public static final int  HANDLE_ADD_COUNT  = 1;
    public static final int  HANDLE_ERROR      = 2;
    public static final int  HANDLE_BILL_IMAGE = 3;
    PrintBill mPrintBill;
    MyHandler mMyHandler;
    /**
     * Copies still to print; reset from the bill on each execute and lowered by one for each image
     * printed.
     */
    int       mPrintCount = 1;
    /**
     * Cleared on each execute so a new bill never reprints the previous bill's image.
     */
    Bitmap mBitmap;

    @Override
    public String execute(String params) {
        mPrintBill = JSON.parseObject(params).getObject("billData", PrintBill.class);
        mPrintCount = mPrintBill.getPrintCount();
        mBitmap = null;
        LogUtils.warnInfo("testPrint", "PrintBillEvent-------------" + JSON.toJSONString(mPrintBill));
        LogUtils.warnInfo("testPrint", "PrintBillEvent----count---------" + mPrintCount);
        // Registration lets onWifiConnect and onPrintByCount receive their tagged events for this
        // instance.
        EventBus.getDefault().register(this);
        mMyHandler = new MyHandler(this, mPrintBill);
        Activity activity = getFragment().getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    connectPrint();
                }
            });
        }
        return null;
    }

    private void connectPrint() {
        String orderAddr = MyPrintHelper.getOrderAddr(getContext());
        // Nothing happens when no order printer address is saved or the bill failed to parse.
        if (!StringUtils.isNullOrEmpty(orderAddr) && mPrintBill != null) {
            // Connection errors are only logged. A later "wifi_connect_suc" event runs
            // connectPrint again.
            getWifiSettingHelp().wifiConnect(orderAddr, new WifiConnectionListener() {
                @Override
                public void onConnectionSuc(String s) {
                    LogUtils.warnInfo("testPrint", "PrintBillEvent==========打印机连接成功");
                    getLoadingUtils().showLoading();
                    MyPrintUtils.addPrintBillCount(getContext(), mMyHandler, mPrintBill);

                }

                @Override
                public void onConnectionError(int i) {
                    LogUtils.warnInfo("testPrint", "PrintBillEvent==========errorCode===" + i);
                }
            }, WebFragment.REQUEST_WIFI_SET);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "wifi_connect_suc")
    private void onWifiConnect(String type) {
        LogUtils.warnInfo("testPrint", "onBlueConnect-------" + type);
        connectPrint();
    }

    /**
     * Example with a count of 3: the first image prints and leaves 2, and each event reprints the
     * cached bitmap, 2 to 1 and then 1 to 0. The next event sees 0 and closes the connection.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "bill_print_by_count")
    private void onPrintByCount(String type) {
        LogUtils.warnInfo("testPrint", "onPrintByCount-------" + mPrintCount);
        // The image must be cached, so an event that arrives before the first image closes the
        // connection instead.
        if (mMyHandler != null && mPrintCount > 0&&mBitmap!=null) {
            Message message = Message.obtain();
            message.what = HANDLE_BILL_IMAGE;
            message.obj = mBitmap;
            mMyHandler.sendMessage(message);
        } else {
            getWifiSettingHelp().closeConnection();
        }
    }

    static class MyHandler extends Handler {
        WeakReference<PrintBillEvent> mEvent;
        PrintBill                     mBill;

        MyHandler(PrintBillEvent event, PrintBill bill) {
            mEvent = new WeakReference<>(event);
            mBill = bill;
        }

        @Override
        public void handleMessage(Message msg) {
            PrintBillEvent event = mEvent.get();
            switch (msg.what) {
                case HANDLE_ADD_COUNT:
                    LogUtils.warnInfo("testPrint", "handleMessage---------" + msg.obj);
                    // This handler is passed along so the helper can report back to it.
                    BitmapUtils.getBillImage(event.getContext(), this, mBill);
                    break;
                case HANDLE_BILL_IMAGE:
                    event.getLoadingUtils().hideLoading();
                    LogUtils.warnInfo("testPrint", "handleMessage---------单据图片成功");
                    Bitmap bitmap = (Bitmap) msg.obj;
                    // The bill's first image is kept for its later copies.
                    if (event.mBitmap==null){
                        event.mBitmap = bitmap;
                    }
                    LogUtils.warnInfo("testPrint", "handleMessage---------单据图片--" + bitmap);

                    event.getWifiSettingHelp().printImage(bitmap,0);

                    // Decremented after every print, whether the bitmap came from the helper or
                    // from the cache.
                    event.mPrintCount--;
                    break;
                case HANDLE_ERROR:
                    // Failure only hides the overlay and shows a toast; the connection is left
                    // open.
                    event.getLoadingUtils().hideLoading();
                    ToastUtil.showToast(event.getContext(), "单据打印失败");
                    LogUtils.warnInfo("testPrint", "handleMessage---------error");
                    break;
                default:
                    break;
            }
        }
    }
}
