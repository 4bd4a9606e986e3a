/*
 * Prints a bill through the system print service from a downloaded PDF. execute parses the bill
 * and registers on the EventBus. On the UI thread it shows the loading overlay and starts
 * DownloadPdfUtils.getPdfFile with MyHandler. The handler hides the overlay, then sends a
 * HANDLE_BILL_PDF file name to BillFileUtils.sysPrint or shows a failure toast on HANDLE_ERROR.
 */
package com.dalvotix.android.ui.fragment.web.event;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.company.basesdk.utils.LogUtils;
import com.dalvotix.android.dao.bean.PrintBill;
import com.dalvotix.android.utils.print.BillFileUtils;
import com.dalvotix.android.utils.print.DownloadPdfUtils;
import com.dalvotix.commonsdk.utils.ToastUtil;

import java.lang.ref.WeakReference;

import org.simple.eventbus.EventBus;

/**
 * 下载单据pdf并通过系统打印
 */
public class PrintBillHpEvent extends Event {

    /**
     * Only HANDLE_BILL_PDF and HANDLE_ERROR are handled; the other codes fall into default and are
     * ignored.
     */
    public static final int  HANDLE_ADD_COUNT   = 1;
    public static final int  HANDLE_ERROR       = 2;
    public static final int  HANDLE_BILL_IMAGE  = 3;
    public static final int  HANDLE_BILL_PDF    = 4;
    PrintBill mPrintBill;
    MyHandler mMyHandler;

    @Override
    public String execute(String params) {
        mPrintBill = JSON.parseObject(params).getObject("billData", PrintBill.class);
        LogUtils.warnInfo("testPrint", "PrintBillEvent-------------" + JSON.toJSONString(mPrintBill));
        EventBus.getDefault().register(this);
        mMyHandler = new MyHandler(this, mPrintBill);
        Activity activity = getFragment().getActivity();
        // With no attached activity the overlay is never shown and no download starts.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getLoadingUtils().showLoading();
                    DownloadPdfUtils.getPdfFile(getContext(),mMyHandler,mPrintBill);
                }
            });
        }
        return null;
    }

    static class MyHandler extends Handler {
        WeakReference<PrintBillHpEvent> mEvent;
        PrintBill                     mBill;

        MyHandler(PrintBillHpEvent event, PrintBill bill) {
            mEvent = new WeakReference<>(event);
            mBill = bill;
        }

        @Override
        public void handleMessage(Message msg) {
            PrintBillHpEvent event = mEvent.get();
            switch (msg.what) {
                case HANDLE_BILL_PDF:
                    event.getLoadingUtils().hideLoading();
                    // msg.obj must be the file name String, since the cast fails for any other
                    // type.
                    String fileName = (String) msg.obj;
                    // System printing needs API 19 (KitKat) or higher; older devices get a toast
                    // instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        BillFileUtils.sysPrint(event.getContext(),fileName);
                    } else {
                        ToastUtil.showToast(event.getContext(), "单据打印失败:系统不支持打印");
                    }
                    break;
                case HANDLE_ERROR:
                    event.getLoadingUtils().hideLoading();
                    ToastUtil.showToast(event.getContext(), "单据打印失败:获取单据图片失败");
                    LogUtils.warnInfo("testPrint", "handleMessage---------error");
                    break;
                default:
                    break;
            }
        }
    }
}
