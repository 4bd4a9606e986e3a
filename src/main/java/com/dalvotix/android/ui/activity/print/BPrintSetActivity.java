/*
 * Lets the user pick a Bluetooth printer. On start it asks BlueSettingHelp to enable Bluetooth and
 * lists the bonded devices whose major class matches PRINT_DEVICE_TYPE. On request it runs
 * discovery, and a broadcast receiver feeds matching unbonded devices into a second list. Tapping
 * a row in either list stops discovery and opens a connection, remembering that row in mCurDevice.
 * onConnectionBack then saves the device through MyPrintHelper, posts EventBus events, moves the
 * device from the search list to the bonded list and clears mCurDevice.
 */
package com.dalvotix.android.ui.activity.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.cpclaprint.BlueSettingHelp;
import com.app.cpclaprint.listener.BlueConnectionListener;
import com.company.basesdk.ui.view.base.BaseActivity;
import com.company.basesdk.utils.LogUtils;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.dalvotix.android.R;
import com.dalvotix.commonsdk.dao.DeviceBean;
import com.dalvotix.commonsdk.utils.LoadingUtils;
import com.dalvotix.commonsdk.utils.MyPrintHelper;
import com.dalvotix.commonsdk.utils.ToastUtil;
import com.dalvotix.commonsdk.utils.widget.adapter.CommonRecyclerAdapter;
import com.dalvotix.commonsdk.utils.widget.adapter.MyViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.EventBus;

/**
 * 类描述：蓝牙打印机设置
 */
public class BPrintSetActivity extends BaseActivity implements BlueConnectionListener {

    /**
     * Intent extra key written by actionStart and read once in initView; when it is absent,
     * mPrintType defaults to TYPE_NATIVE.
     */
    private static final String ARG_TYPE = "arg_type";

    /**
     * Of the two caller kinds, only TYPE_WEB changes behaviour: it makes onConnectionBack also
     * post the connected device under the "printSet" tag.
     */
    public final static int TYPE_NATIVE = 0;
    public final static int TYPE_WEB = 1;

    private int mPrintType;

    @BindView(R.id.qtb_bar)
    QMUITopBar mQtbBar;
    @BindView(R.id.rv_bonded)
    RecyclerView mRvBonded;
    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tv_un_save)
    TextView mTvUnSave;
    @BindView(R.id.view_loading)
    QMUILoadingView mViewLoading;
    /**
     * The bonded list also marks the row whose address equals the saved printer address and offers
     * a disconnect on long press; the search list holds only discovered devices that are not
     * bonded.
     */
    CommonRecyclerAdapter<DeviceBean> mBondedAdapter;
    CommonRecyclerAdapter<DeviceBean> mSearchAdapter;

    /**
     * Compared with the major device class of both bonded devices and discovery results, so
     * devices of any other class appear in neither list.
     */
    private static final int PRINT_DEVICE_TYPE = 0x0600;//设备主要分类
    /**
     * Request code passed to enableBluetooth and matched in onActivityResult.
     */
    private static final int REQUEST_ENABLE_BT = 0x124;

    BlueSettingHelp mBlueSettingHelp;
    /**
     * Row the user last tapped; it is set before open() and read in onConnectionBack to save and
     * publish the device, then reset to null after a successful connection.
     */
    DeviceBean mCurDevice;
    LoadingUtils mLoadingUtils;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_b_print_set;
    }

    /**
     * ACTION_FOUND adds a device to the search list, and ACTION_DISCOVERY_FINISHED swaps the
     * loading spinner back for the search button.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                LogUtils.warnInfo("device======" + device.getName());
                LogUtils.warnInfo("address======" + device.getAddress());
                // Bonded devices are skipped here because getBondedList already shows them; the
                // contains check uses DeviceBean.equals to keep a device reported several times in
                // one scan from being added again.
                if (device.getBondState() != BluetoothDevice.BOND_BONDED
                        && device.getBluetoothClass().getMajorDeviceClass() == PRINT_DEVICE_TYPE) {
                    DeviceBean found = new DeviceBean(device.getName(), device.getAddress());
                    if (!mSearchAdapter.getData().contains(found)) {
                        mSearchAdapter.add(found);
                    }
                }

            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                mViewLoading.setVisibility(View.GONE);
                mTvSearch.setVisibility(View.VISIBLE);
                mSearchAdapter.getData().size();
            }
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        mPrintType = getIntent().getIntExtra(ARG_TYPE, TYPE_NATIVE);
        initTopBar();
        // mBlueSettingHelp is created here, then used by initData, by the row click handlers and
        // by the long-press disconnect.
        mBlueSettingHelp = BlueSettingHelp.getDefault();
        mBlueSettingHelp.init(this);
        mLoadingUtils = new LoadingUtils(this);
        initRvBonded();
        initRvSearch();
        registerReceiver();
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchClick();
            }
        });
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // The receiver stays registered until onDestroy, so discovery results keep reaching the
        // search list while the activity is alive.
        registerReceiver(mReceiver, intentFilter);
    }

    private void initRvBonded() {
        mRvBonded.setLayoutManager(new LinearLayoutManager(BPrintSetActivity.this,
                LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(BPrintSetActivity.this, DividerItemDecoration.VERTICAL);
        mRvBonded.addItemDecoration(decoration);
        mBondedAdapter = new CommonRecyclerAdapter<DeviceBean>(BPrintSetActivity.this, R.layout.item_devices, new ArrayList<>()) {
            @Override
            public void convert(MyViewHolder holder, DeviceBean deviceBean, int i) {
                dataAdapter(this, holder, deviceBean, i);
                // Both branches set the visibility because row holders are reused, and a recycled
                // holder would otherwise keep the mark from an earlier row.
                if (deviceBean.getAddress().equals(MyPrintHelper.getPriceAddr(BPrintSetActivity.this))) {
                    holder.setVisibility(R.id.tv_is_cur, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.tv_is_cur, View.GONE);
                }
                // A long press only asks to close the current connection through closeDevice; the
                // row stays in the list and the saved address is left unchanged.
                holder.setOnItemLongClickListener(view -> {
                    new QMUIDialog.MessageDialogBuilder(BPrintSetActivity.this)
                            .setTitle("断开打印机连接？")
                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    mBlueSettingHelp.closeDevice();
                                    dialog.dismiss();
                                }
                            })
                            .create(R.style.QMUI_Dialog).show();
                });

            }
        };
        mRvBonded.setAdapter(mBondedAdapter);
    }

    private void initRvSearch() {
        mRvSearch.setLayoutManager(new LinearLayoutManager(BPrintSetActivity.this,
                LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(BPrintSetActivity.this, DividerItemDecoration.VERTICAL);
        mRvSearch.addItemDecoration(decoration);
        mSearchAdapter = new CommonRecyclerAdapter<DeviceBean>(BPrintSetActivity.this, R.layout.item_devices, new ArrayList<>()) {
            @Override
            public void convert(MyViewHolder holder, DeviceBean deviceBean, int i) {
                dataAdapter(this, holder, deviceBean, i);
            }
        };
        mRvSearch.setAdapter(mSearchAdapter);
    }

    /**
     * 绑定设备数据，点击item时连接该设备
     */
    final void dataAdapter(CommonRecyclerAdapter<DeviceBean> adapter, MyViewHolder holder, DeviceBean deviceBean, int i) {
        holder.setText(R.id.tv_name, deviceBean.getName())
                .setText(R.id.tv_address, deviceBean.getAddress());
        // A tap cancels discovery first. It then reads the row by the holder's current adapter
        // position rather than the bound deviceBean, so the right item is taken if rows shifted
        // after binding. It registers this activity as the connect listener before open(), so the
        // result arrives in onConnectionBack.
        holder.setOnItemClickListener(view -> {
            mViewLoading.setVisibility(View.GONE);
            mTvSearch.setVisibility(View.VISIBLE);
            stopSearch();
            //点击item
            DeviceBean data = adapter.getData().get(holder.getAdapterPosition());
            mLoadingUtils.showLoading();
            mCurDevice = data;
            mBlueSettingHelp.setConnectListener(this);
            mBlueSettingHelp.open(data.getAddress());
        });
    }

    /**
     * When enableBluetooth returns false, the bonded list is not filled here; it waits for
     * onActivityResult with REQUEST_ENABLE_BT.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //开启蓝牙
        if (mBlueSettingHelp.enableBluetooth(REQUEST_ENABLE_BT)) {
            //蓝牙开启
            getBondedList();
        }
    }

    /**
     * 已经配对过的设备
     */
    private void getBondedList() {
        // With three bonded devices of which one matches PRINT_DEVICE_TYPE, the tv_un_save
        // placeholder stays hidden and one row is added. When none match, or none are bonded, the
        // placeholder is shown.
        Set<BluetoothDevice> devices = mBlueSettingHelp.getBondedDevices();
        //显示已经配对的设备
        if (devices.size() > 0) {
            // Hidden here; shown again below when no bonded device passes the major-class filter.
            mTvUnSave.setVisibility(View.GONE);
            List<DeviceBean> deviceBeans = new ArrayList<>();
            for (BluetoothDevice device : devices) {
                LogUtils.warnInfo("=============" + device.getName());
                if (device.getBluetoothClass().getMajorDeviceClass() == PRINT_DEVICE_TYPE) {
                    deviceBeans.add(new DeviceBean(device.getName(), device.getAddress()));
                }
            }
            LogUtils.warnInfo("list.size----------" + deviceBeans.size());
            if (deviceBeans.isEmpty()) {
                mTvUnSave.setVisibility(View.VISIBLE);
            }
            mBondedAdapter.addAllC(deviceBeans);
        } else {
            mTvUnSave.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加搜索设备
     */
    private void getSearchList() {
        // The search list is emptied and any running discovery is cancelled before a new one
        // starts, so each search shows only its own results.
        mSearchAdapter.clear();
        stopSearch();
        // 开始查找蓝牙
        mBlueSettingHelp.startDiscovery();
    }

    private void searchClick() {
        // This swap is undone by ACTION_DISCOVERY_FINISHED in mReceiver or by tapping a row.
        mTvSearch.setVisibility(View.GONE);
        mViewLoading.setVisibility(View.VISIBLE);
        getSearchList();
    }

    /**
     * 停止搜索
     */
    private void stopSearch() {
        mBlueSettingHelp.cancelDiscovery();
    }

    private void initTopBar() {
        mQtbBar.setTitle(R.string.title_set_print_b);
        mQtbBar.addLeftBackImageButton().setOnClickListener(view -> finish());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // On RESULT_OK the bonded devices are listed first and then a search starts by itself; any
        // other result only shows a failure toast and leaves the lists as they are.
        if (requestCode == REQUEST_ENABLE_BT) {
            // When the request to enable Bluetooth returns
            if (resultCode == Activity.RESULT_OK) {
                // Bluetooth is now enabled
                getBondedList();
                //自动搜索
                searchClick();
            } else {
                ToastUtil.showToast(BPrintSetActivity.this, "打开蓝牙失败");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销注册器
        unregisterReceiver(mReceiver);
    }

    @Override
    public void onConnectionBack(boolean isSuccess, int errorCode) {
        // The null check guards mViewLoading, which unbind sets to null; list, toast and
        // loading-dialog updates are posted through runOnUiThread.
        if (mViewLoading != null) {
            mViewLoading.setVisibility(View.GONE);
        }
        if (isSuccess) {
            runOnUiThread(() -> {
                if (mCurDevice != null) {
                    LogUtils.warnInfo("mCurDevice===============" + mCurDevice.getAddress());
                    // The "print_set_change" post carries an empty string, so its subscribers
                    // learn only that the printer setting changed and must read the new values
                    // from MyPrintHelper.
                    MyPrintHelper.setPriceName(BPrintSetActivity.this, mCurDevice.getName());
                    MyPrintHelper.setPriceAddr(BPrintSetActivity.this, mCurDevice.getAddress());
                    //发送消息
                    EventBus.getDefault().post("", "print_set_change");
                    // Moving the device from the search list to the bonded list relies on contains
                    // and DeviceBean.equals, so a device already in the bonded list is not added
                    // twice.
                    if (mSearchAdapter.getData().contains(mCurDevice)) {
                        mSearchAdapter.getData().remove(mCurDevice);
                        mSearchAdapter.notifyDataSetChanged();
                    }
                }
                if (!mBondedAdapter.getData().contains(mCurDevice)) {
                    mBondedAdapter.add(mCurDevice);
                }
                mLoadingUtils.hideLoading();
                ToastUtil.showToast(BPrintSetActivity.this, "设备连接成功");
                //网页端打开时回传所连接的设备
                if (mPrintType == TYPE_WEB && mCurDevice != null) {
                    EventBus.getDefault().post(mCurDevice, "printSet");
                }
                // Cleared so that a later callback without a new tap has no device to save or
                // publish.
                mCurDevice = null;
            });
        } else {
            // On failure nothing is saved and mCurDevice keeps the tapped row; only the loading
            // dialog is hidden and a toast is shown.
            runOnUiThread(() -> {
                mLoadingUtils.hideLoading();
                ToastUtil.showToast(BPrintSetActivity.this, "设备连接失败");
            });

        }
    }

    /**
     * type should be TYPE_NATIVE or TYPE_WEB; any other value behaves like TYPE_NATIVE, because
     * only TYPE_WEB is checked.
     */
    public static void actionStart(Activity activity, int type) {
        Intent intent = new Intent(activity, BPrintSetActivity.class);
        intent.putExtra(ARG_TYPE, type);
        activity.startActivity(intent);
    }
}
