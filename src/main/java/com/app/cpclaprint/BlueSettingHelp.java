/*
 * Manages one Bluetooth printer connection through a process-wide singleton. init stores the
 * activity, adapter and loading dialogs and registers with EventBus. open closes any current port,
 * then opens the new one on a background thread and posts a PrintEvent tagged "print_blue".
 * onPrintEvent handles that event on the main thread, hiding the dialog and notifying the
 * connection listener. printImage queues jobs on a single-thread executor and posts results under
 * "print_blue_back", which this class does not consume. mCurAddress is set by a successful open,
 * cleared by closeDevice, and read by canPrint.
 */
package com.app.cpclaprint;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;

import com.app.cpclaprint.listener.BlueConnectionListener;
import com.company.basesdk.utils.LogUtils;
import com.dalvotix.commonsdk.utils.LoadingUtils;
import com.dalvotix.commonsdk.utils.MyPrintHelper;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class BlueSettingHelp {
    private static final String TAG = "testPrint";
    private Activity mActivity;
    private BluetoothAdapter mBluetoothAdapter;
    private HPRTPrinterHelper mHPRTPrinter;
    private String mCurAddress;
    /**
     * One worker thread, so print jobs run one at a time in the order they are submitted.
     */
    ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private BlueConnectionListener mConnectListener;
    private LoadingUtils mLoadingUtils;

    /**
     * volatile is needed for the double-checked locking in getDefault, so no thread sees a partly
     * built instance.
     */
    private static volatile BlueSettingHelp defaultInstance = null;

    private LoadingUtils mLoadingPrint;

    /**
     * The second null check inside the lock stops two racing threads from each creating an
     * instance.
     */
    public static BlueSettingHelp getDefault() {
        if (defaultInstance == null) {
            synchronized (BlueSettingHelp.class) {
                if (defaultInstance == null) {
                    defaultInstance = new BlueSettingHelp();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Must run before the other methods, which use the adapter, dialogs and activity set here;
     * returns this for chaining.
     */
    public BlueSettingHelp init(Activity activity) {
        this.mActivity = activity;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mHPRTPrinter = new HPRTPrinterHelper(activity, "HM-T300");
        mLoadingUtils = new LoadingUtils(activity, "正在连接...");
        mLoadingPrint = new LoadingUtils(activity, activity.getString(R.string.hint_print_wait));
        EventBus.getDefault().register(this);
        return this;
    }

    /**
     * After this, onPrintEvent no longer receives events and mActivity is null, so init must run
     * again before open.
     */
    public void releaseData() {
        EventBus.getDefault().unregister(this);
        closeDevice();
        mActivity = null;
    }

    /**
     * closeDevice runs first so mCurAddress is null and canPrint is false until the new port
     * reports success.
     */
    public void open(final String address) {
        closeDevice();

        // The outcome comes back through EventBus and is handled on the main thread in
        // onPrintEvent. If PortOpen throws, a failure is posted with error code 0.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HPRTPrinterHelper mHPRTPrinterHelper = new HPRTPrinterHelper(mActivity, HPRTPrinterHelper.PRINT_NAME_A300);
                    // For example, address 00:11:22:33:44:55 gives the port string
                    // "Bluetooth,00:11:22:33:44:55"; a return of 0 is treated as success.
                    int isOpen = HPRTPrinterHelper.PortOpen("Bluetooth," + address);
                    HPRTPrinterHelper.logcat("portOpen:" + isOpen);
                    if (isOpen == 0) { //成功
                        mCurAddress = address;
                        EventBus.getDefault().post(new PrintEvent(PrintEvent.SUCCESS), "print_blue");
                    } else {
                        mCurAddress = null;
                        // The nonzero PortOpen result becomes errorCode and is passed on to the
                        // listener.
                        EventBus.getDefault().post(new PrintEvent(PrintEvent.FAILED, isOpen), "print_blue");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new PrintEvent(PrintEvent.FAILED), "print_blue");
                }
            }
        }).start();
    }

    public void setConnectListener(BlueConnectionListener blueConnectionListener) {
        this.mConnectListener = blueConnectionListener;
    }

    public Set<BluetoothDevice> getBondedDevices() {
        return mBluetoothAdapter.getBondedDevices();
    }

    public void startDiscovery() {
        mBluetoothAdapter.startDiscovery();
    }

    public void cancelDiscovery() {
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * Bluetooth off means the user is asked to enable it and the listener gets (false, 0) at once.
     * Bluetooth on shows the dialog and opens the saved address. In the turning-on or turning-off
     * states, nothing happens and the listener is never called.
     */
    public void openDefault(Activity ctx, int requstCode, BlueConnectionListener listener) {
        mConnectListener = listener;
        String address = MyPrintHelper.getPriceAddr(ctx);
        LogUtils.warnInfo(TAG, "openDefault-------" + address);
        int state = mBluetoothAdapter.getState();

        if (state == BluetoothAdapter.STATE_OFF) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            ctx.startActivityForResult(enableBtIntent, requstCode);
            listener.onConnectionBack(false, 0);
        } else if (state == BluetoothAdapter.STATE_ON) {
            mLoadingUtils.showLoading();
            open(address);
        }
    }

    /**
     * Returns true only in STATE_ON; STATE_OFF also starts the enable request through mActivity;
     * other states return false with no request.
     */
    public boolean enableBluetooth(int requstCode) {
        int state = mBluetoothAdapter.getState();
        if (state == BluetoothAdapter.STATE_OFF) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            mActivity.startActivityForResult(enableBtIntent, requstCode);
            return false;
        } else if (state == BluetoothAdapter.STATE_ON) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Needs both the library's port state and a recorded address; closeDevice clears the address
     * even when PortClose throws.
     */
    public boolean canPrint() {
        return HPRTPrinterHelper.IsOpened() && mCurAddress != null;
    }

    /**
     * A null bitmap returns without posting any event.
     */
    public void printImage(final Bitmap bitmap, Activity activity) {
        if (bitmap == null)
            return;

        // The Thread object is never started; the executor calls its run method on the executor's
        // own thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HPRTPrinterHelper.printAreaSize("0", "200", "200", "275", "1");//打印区域
                    HPRTPrinterHelper.Contrast("3");
                    HPRTPrinterHelper.Expanded("0","0",bitmap,0);
                    HPRTPrinterHelper.Form();//走纸到下一页起始位置
                    // Only a positive result counts as printed; zero or negative posts
                    // PRINT_FAILED.
                    int result = HPRTPrinterHelper.PoPrint();
                    if (result > 0) { //打印成功
                        EventBus.getDefault().post(new PrintEvent(PrintEvent.PRINT_SUCCESS), "print_blue_back");
                    } else { //打印失败
                        EventBus.getDefault().post(new PrintEvent(PrintEvent.PRINT_FAILED), "print_blue_back");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new PrintEvent(PrintEvent.PRINT_FAILED), "print_blue_back");
                }
            }
        });
        mExecutor.submit(thread);
    }

    /**
     * The port is closed only after init has created mHPRTPrinter; exceptions are swallowed so
     * releaseData still finishes.
     */
    public void closeDevice() {
        mCurAddress = null;
        try {
            if (mHPRTPrinter != null) {
                HPRTPrinterHelper.PortClose();
                LogUtils.warnInfo(TAG, "closeDevice---------------- 关闭连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread because it hides a dialog and calls the listener; any other msg
     * value matches no case and is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "print_blue")
    private void onPrintEvent(PrintEvent event) {
        LogUtils.warnInfo(TAG, "onPrintEvent========" + event.msg);
        switch (event.msg) {
            case PrintEvent.SUCCESS:
                mLoadingUtils.hideLoading();
                if (mConnectListener != null)
                    mConnectListener.onConnectionBack(true, 0);
                break;
            case PrintEvent.FAILED:
                mLoadingUtils.hideLoading();
                if (mConnectListener != null) {
                    mConnectListener.onConnectionBack(false, event.errorCode);
                }
                break;
        }
    }
}
