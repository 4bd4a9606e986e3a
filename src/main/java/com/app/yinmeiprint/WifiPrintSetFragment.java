/*
 * Searches the network for Wi-Fi printers for a fixed time, lists each device found, and on a tap
 * connects to it through the shared WifiSettingHelp, with this fragment as the connection
 * listener. Found devices go into mDeviceInfos, the same list the adapter shows, and a redraw is
 * requested through MyHandler with message code 312. On a successful connection the chosen address
 * and name are saved through MyPrintHelper and a "print_set_change" event is posted. When the
 * fragment was opened with "is_web", a DeviceBean is also posted on "printSet". A matching
 * activity result restarts the search.
 */
package com.app.yinmeiprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.app.yinmeiprint.listener.WifiConnectionListener;
import com.company.basesdk.ui.view.base.BaseFragment;
import com.company.basesdk.utils.LogUtils;
import com.jolimark.printerlib.DeviceInfo;
import com.jolimark.printerlib.RemotePrinter;
import com.jolimark.printerlib.util.WifiPrinterIPUtil;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.dalvotix.commonsdk.dao.DeviceBean;
import com.dalvotix.commonsdk.utils.LoadingUtils;
import com.dalvotix.commonsdk.utils.MyPrintHelper;
import com.dalvotix.commonsdk.utils.ToastUtil;
import com.dalvotix.commonsdk.utils.widget.adapter.CommonRecyclerAdapter;
import com.dalvotix.commonsdk.utils.widget.adapter.MyViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * wifi打印设置
 */
public class WifiPrintSetFragment extends BaseFragment implements WifiConnectionListener {
    /**
     * Passed to wifiConnect as the request code for the Wi-Fi settings screen, and checked again
     * in onActivityResult.
     */
    public static final int REQUEST_WIFI_SET = 0x123;
    private MyHandler mHandler;

    @BindView(R.id.rv_wifi_print)
    RecyclerView mRvWifiPrint;
    @BindView(R.id.view_loading)
    QMUILoadingView mViewLoading;
    /**
     * The same list instance is handed to the adapter in initRv, so adding to it and notifying the
     * adapter is how new rows appear; it must exist before initRv runs.
     */
    ArrayList<DeviceInfo> mDeviceInfos;
    /**
     * Passed unchanged to RemotePrinter.getWifiPrinterIP as the search length.
     */
    private static final int SEARCH_TIME = 24;
    CommonRecyclerAdapter<DeviceInfo> mAdapter;
    WifiSettingHelp mWifiSettingHelp;

    /**
     * Set when a row is tapped, read in onConnectionSuc, then cleared; while it is null, a success
     * callback only redraws the list.
     */
    DeviceInfo mCurrDeviceInfo;
    /**
     * Read from the "is_web" argument; it decides whether a successful connection also posts a
     * DeviceBean on "printSet".
     */
    boolean mIsWeb;

    LoadingUtils mLoadingUtils;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_wifi_set;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Without arguments mIsWeb keeps its default of false.
        if (getArguments() != null) {
            mIsWeb = getArguments().getBoolean("is_web");
        }
        LogUtils.warnInfo("testPrint", "WifiFragment-----" + mIsWeb);
        // Order matters: the list and handler must exist before initRv builds the adapter, and
        // initData later calls searchPrint, which uses mAdapter.
        mDeviceInfos = new ArrayList<>();
        mHandler = new MyHandler(this);
        mLoadingUtils = new LoadingUtils(getActivity());
        mWifiSettingHelp = WifiSettingHelp.getDefault().init(getActivity());
        initRv();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        searchPrint();
    }

    private void searchPrint() {
        mViewLoading.setVisibility(View.VISIBLE);
        LogUtils.warnInfo("testPrint", "searchPrint---------1");
        mAdapter.clear();
        RemotePrinter.getWifiPrinterIP(SEARCH_TIME, new WifiPrinterIPUtil.RefleshHandler() {
            @Override
            public void deviceFound(DeviceInfo deviceInfo) {
                LogUtils.warnInfo("testPrint", "searchPrint---------" + deviceInfo.ip);
                // Duplicates are detected with DeviceInfo.equals; only a device not yet in the
                // list triggers a redraw message.
                if (!mDeviceInfos.contains(deviceInfo)) {
                    mDeviceInfos.add(deviceInfo);
                    // The redraw goes through mHandler, so notifyDataSetChanged runs on the thread
                    // that created the handler rather than in the search callback.
                    mHandler.sendEmptyMessage(312);
                }
            }

            @Override
            public void searchFinish() {
                // Hides the spinner when the search ends on its own; a tap hides it too, because
                // cancelling may end the search before it finishes.
                mViewLoading.setVisibility(View.GONE);
                LogUtils.warnInfo("testPrint", "searchPrint---------finish");
            }
        });
    }

    private void initRv() {
        mRvWifiPrint.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvWifiPrint.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mAdapter = new CommonRecyclerAdapter<DeviceInfo>(getContext(), R.layout.item_devices, mDeviceInfos) {
            @Override
            public void convert(MyViewHolder holder, DeviceInfo item, int position) {
                holder.setText(R.id.tv_name, item.type)
                        .setText(R.id.tv_address, item.ip);
                holder.setOnItemClickListener(view -> {
                    // The position is read when the click happens rather than at bind time, so the
                    // row matches the list as it is then.
                    DeviceInfo currDeviceInfo = getData().get(holder.getAdapterPosition());
                    mCurrDeviceInfo = currDeviceInfo;
                    //停止搜索，连接选中的ip
                    RemotePrinter.cancelGetWifiPrinterIP();
                    mViewLoading.setVisibility(View.GONE);
                    mWifiSettingHelp.wifiConnect(currDeviceInfo.ip, WifiPrintSetFragment.this, REQUEST_WIFI_SET);
                });
                // Each bind compares the row's IP with the saved order address, so only the
                // matching row shows the "current" marker.
                String currAddr = MyPrintHelper.getOrderAddr(getContext());
                if (item.ip.equals(currAddr)) {
                    holder.setVisibility(R.id.tv_is_cur, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.tv_is_cur, View.GONE);
                }
            }
        };
        mRvWifiPrint.setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        // Stops any search still running when the fragment is destroyed.
        RemotePrinter.cancelGetWifiPrinterIP();
        super.onDestroy();
    }

    private void notifyData() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled result, is ignored.
        if (requestCode == REQUEST_WIFI_SET && resultCode == Activity.RESULT_OK) {
            searchPrint();
        }
    }

    @Override
    public void onConnectionSuc(String ip) {
        LogUtils.warnInfo("testPrint", "onConnectionSuc====");
        // The address and name are saved only for a connection started by a tap here.
        if (mCurrDeviceInfo != null) {
            MyPrintHelper.setOrderAddr(getActivity(), ip);
            MyPrintHelper.setOrderName(getActivity(), mCurrDeviceInfo.type);
            EventBus.getDefault().post("", "print_set_change");
        }
        // Rebinding every row moves the "current" marker to the newly saved address.
        mAdapter.notifyDataSetChanged();
        if (mIsWeb && mCurrDeviceInfo != null) {
            DeviceBean deviceBean = new DeviceBean(mCurrDeviceInfo.type, ip);
            LogUtils.warnInfo("testPrint", "onConnectionSuc====" + deviceBean.getAddress());
            EventBus.getDefault().post(deviceBean, "printSet");

        }
        // Cleared so that a later success callback does not reuse this device.
        mCurrDeviceInfo = null;
    }

    @Override
    public void onConnectionError(int code) {
        // The error code is not used; every failure shows the same toast.
        ToastUtil.showToast(getActivity(), "打印机连接失败");
    }

    /**
     * Holds the fragment only weakly, so queued messages do not keep it alive; once it is
     * collected, messages are dropped.
     */
    static class MyHandler extends Handler {
        WeakReference<WifiPrintSetFragment> mFragment;

        MyHandler(WifiPrintSetFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            WifiPrintSetFragment fragment = mFragment.get();
            if (fragment != null && msg.what == 312) {
                fragment.notifyData();
            }
        }
    }


}
