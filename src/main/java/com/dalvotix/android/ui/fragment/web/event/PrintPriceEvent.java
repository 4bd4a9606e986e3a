/*
 * Prints a price-tag image for each goods item sent by the web page, either through a Bluetooth
 * printer helper or, after a Wi-Fi check, through PrintHelper. execute parses the JSON, registers
 * on the EventBus and then, on the UI thread, either opens the Bluetooth connection or requests
 * the images directly. Each image arrives as a message to MyHandler, which prints it or reports a
 * failure as a PrintEvent tagged print_blue_back. onPrintEvent counts those results in mCount, and
 * once the count equals the list size it hides the loading view and calls onPrintFinish() in the
 * page.
 */
package com.dalvotix.android.ui.fragment.web.event;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.print.PrintHelper;

import com.alibaba.fastjson.JSON;
import com.app.cpclaprint.PrintEvent;
import com.company.basesdk.utils.LogUtils;
import com.tencent.smtt.sdk.ValueCallback;
import com.dalvotix.android.ui.fragment.web.WebFragment;
import com.dalvotix.android.utils.BitmapUtils;
import com.dalvotix.android.utils.UserHelper;
import com.dalvotix.commonsdk.dao.PrintGoods;
import com.dalvotix.commonsdk.dao.PrintGoodsList;
import com.dalvotix.commonsdk.utils.NetUtils;
import com.dalvotix.commonsdk.utils.ToastUtil;

import java.lang.ref.WeakReference;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Describe: 打印价签
 */
public class PrintPriceEvent extends Event {

    private static final String TAG = "testPrint";

    /**
     * Message codes handled by MyHandler: 2 reports a failed image, and 3 carries the image Bitmap
     * in msg.obj.
     */
    public static final int HANDLE_ERROR = 2;
    public static final int HANDLE_PRICE_IMAGE = 3;

    /**
     * The parsed batch is shared by execute, the Bluetooth path, addCount and MyHandler, and its
     * size is the number of results addCount waits for.
     */
    public PrintGoodsList mPrintGoodsList;

    /**
     * Counts the print results received for the current batch; the batch is finished when this
     * equals the goods list size.
     */
    private int mCount = 0;
    private PrintHelper mPhotoPrinter;

    @Override
    public String execute(String goodsList) {
        // Only the goodsInfo object of the incoming JSON is read; the rest of the payload is
        // ignored.
        mPrintGoodsList = JSON.parseObject(goodsList).getObject("goodsInfo", PrintGoodsList.class);

        // The operator name comes from the stored user preferences, not from the page.
        mPrintGoodsList.setPerson(UserHelper.getUserSp(getContext()).getString("name"));

        mPrintGoodsList.setType();
        mPhotoPrinter = new PrintHelper(getContext());
        // Registering lets the tagged @Subscriber methods below receive the connect and
        // print-result events.
        EventBus.getDefault().register(this);

        LogUtils.warnInfo(TAG, "PrintPriceEvent-------------" + JSON.toJSONString(mPrintGoodsList));

        // When the fragment has no activity, no print is started and execute still returns null.
        Activity mActivity = getFragment().getActivity();
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Type 1 selects the Bluetooth printer; any other value takes the Wi-Fi path.
                    if (mPrintGoodsList.getTypePrice() == 1) {
                        connectPrintBlue();
                    } else {
                        if (!NetUtils.isWifi(getContext())) {
                            ToastUtil.showToast(getContext(), "请先连接相应wifi");
                            return;
                        }
                        getLoadingUtils().showLoading();
                        // Resetting here keeps results from an earlier batch from counting toward
                        // this one.
                        mCount = 0;
                        for (PrintGoods goods : mPrintGoodsList.getGoodsList()) {
                            // One request is made per goods item, each with its own handler, and
                            // the results come back as messages to MyHandler.
                            BitmapUtils.getPriceImage(getContext(), new MyHandler(PrintPriceEvent.this), goods);
                        }
                    }
                }
            });
        }

        return null;
    }

    private void connectPrintBlue() {
        // A null or empty goods list does nothing, so no loading view appears and no completion
        // call is made.
        if (mPrintGoodsList != null && mPrintGoodsList.getGoodsList() != null && mPrintGoodsList.getGoodsList().size() != 0) {
            // Images are requested only after the default connection opens; otherwise the error
            // code is shown in a toast.
            getBlueSettingHelp().openDefault(getFragment().getActivity(), WebFragment.REQUEST_ENABLE_BT, (suc, errorCode) -> {
                LogUtils.warnInfo(TAG, "onConnectionBack=======" + suc);
                if (suc) {
                    getLoadingUtils().showLoading();
                    mCount = 0;

                    for (PrintGoods goods : mPrintGoodsList.getGoodsList()) {
                        BitmapUtils.getPriceImage(getContext(), new MyHandler(PrintPriceEvent.this), goods);
                    }

                } else {
                    ToastUtil.showToast(getContext(), "打印机连接失败:" + errorCode);
                }
            });
        }
    }

    /**
     * A blue_connect_suc event reruns the connect-and-print flow on the main thread.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "blue_connect_suc")
    private void onBlueConnect(String tag) {
        LogUtils.warnInfo(TAG, "onBlueConnect-------" + tag);
        connectPrintBlue();
    }

    private void addCount() {
        LogUtils.warnInfo(TAG, "addCount-----------" + mCount);
        // Success and failure both count, so a failed label still lets the batch finish; with 3
        // goods, the third result of either kind triggers onPrintFinish().
        mCount++;
        if (mPrintGoodsList.getGoodsList().size() == mCount) {
            LogUtils.warnInfo(TAG, "onPrintFinish-------" + mCount);
            getLoadingUtils().hideLoading();
            ToastUtil.showToast(getContext(), "打印完成");
            // Tells the page that the batch has ended; the value returned by the script is only
            // logged.
            getWebView().evaluateJavascript("onPrintFinish()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtils.warnInfo(TAG, "onPrintFinish--back--" + value);
                }
            });
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "print_blue_back")
    private void onPrintEvent(PrintEvent event) {
        LogUtils.warnInfo(TAG, "onPrintEvent========" + event.msg);
        // Any other msg value is ignored and does not advance the count.
        switch (event.msg) {
            case PrintEvent.PRINT_SUCCESS:
                addCount();
                break;
            case PrintEvent.PRINT_FAILED:
                addCount();
                break;
            default:
                break;
        }
    }

    /**
     * Holds the event weakly so that pending image messages do not keep it reachable.
     */
    static class MyHandler extends Handler {

        WeakReference<PrintPriceEvent> mEvent;

        MyHandler(PrintPriceEvent event) {
            mEvent = new WeakReference<>(event);
        }

        @Override
        public void handleMessage(Message msg) {
            PrintPriceEvent event = mEvent.get();
            switch (msg.what) {
                case HANDLE_ERROR:
                    // Loading is hidden here only for a one-item batch; larger batches hide it in
                    // addCount when the count is reached.
                    if (event.mPrintGoodsList.getGoodsList().size() == 1) {
                        event.getLoadingUtils().hideLoading();
                    }
                    EventBus.getDefault().post(new PrintEvent(PrintEvent.PRINT_FAILED), "print_blue_back");
                    LogUtils.warnInfo(TAG, "PrintPriceEvent--价签图片-------error");
                    break;
                case HANDLE_PRICE_IMAGE:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    LogUtils.warnInfo(TAG, "PrintPriceEvent--价签图片------" + bitmap);
                    if (bitmap != null) {
                        // The Bluetooth path posts no result here, while the system-print path
                        // posts success as soon as the bitmap is handed to PrintHelper.
                        if (event.mPrintGoodsList.getTypePrice() == 1) {
                            FragmentActivity activity = event.getFragment().getActivity();
                            event.getBlueSettingHelp().printImage(bitmap, activity);
                        } else {
                            event.getLoadingUtils().hideLoading();
                            // Fit scaling keeps the whole label image on the page.
                            event.mPhotoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                            event.mPhotoPrinter.printBitmap("yh_mini_store", bitmap);
                            EventBus.getDefault().post(new PrintEvent(PrintEvent.PRINT_SUCCESS), "print_blue_back");
                        }

                    } else {
                        // A missing bitmap counts toward completion on both paths.
                        EventBus.getDefault().post(new PrintEvent(PrintEvent.PRINT_FAILED), "print_blue_back");
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
