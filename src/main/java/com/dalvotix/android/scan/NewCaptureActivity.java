/*
 * A camera barcode screen built on CaptureActivity that accepts only the listed barcode formats
 * and routes each decoded code by the launch type passed in ARG_NUM. Depending on that type, a
 * code is posted on the EventBus under a tag, or matched against shelf and goods lists passed in
 * as JSON extras, or looked up through ScanPresenter and ProcessNetPresenter, whose replies come
 * back through the view callbacks and open dialogs. Decoding pauses on every result. Cancelling a
 * dialog resumes it, and confirming one posts an event and finishes the screen. initUI registers
 * with the EventBus and attaches both presenters, and onDestroy undoes both.
 */
package com.dalvotix.android.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.company.basesdk.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.king.zxing.ViewfinderView;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.dalvotix.android.R;
import com.dalvotix.android.dao.bean.GoodsInfoBeanNew;
import com.dalvotix.android.ui.activity.GoodsInfoNewActivity;
import com.dalvotix.android.ui.activity.GoodsSearchActivity;
import com.dalvotix.android.ui.fragment.dialog.AlertDialogFragment;
import com.dalvotix.android.ui.fragment.dialog.GoodsDialogFragment;
import com.dalvotix.android.ui.fragment.web.bean.ScanGoodsEntity;
import com.dalvotix.android.ui.fragment.web.bean.ScanInventoryGoodsEntity;
import com.dalvotix.android.ui.fragment.web.bean.ScanInventoryGoodsListEntity;
import com.dalvotix.android.ui.process_allot.bean.CheckBillRequest;
import com.dalvotix.android.ui.process_allot.bean.TransCodeChilderBean;
import com.dalvotix.android.ui.process_allot.processnet.ProcessNetContract;
import com.dalvotix.android.ui.process_allot.processnet.ProcessNetPresenter;
import com.dalvotix.commonsdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class NewCaptureActivity extends CaptureActivity implements ScanContract.View, ProcessNetContract.View {

    private LinearLayout tv_bar_ll;
    private QMUIAlphaTextView tv_flash;
    private QMUIAlphaTextView tv_back;
    private TextView tv_hint;
    private LinearLayout iv_torch;
    private LinearLayout fl_input;
    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    /**
     * The CODE_ constants are the launch types read from ARG_NUM. initData uses them to pick the
     * hint text and whether the manual-input bar shows, and handleResult and the bar's click
     * listener use them to choose how a code is handled.
     */
    public static final int CODE_SP = 1;
    public static final int CODE_DJ = 2;
    public static final int CODE_TP = 3;
    public static final int CODE_XP = 4;
    public static final int CODE_PD_GROUP = 5;//盘点-货架扫描枪
    public static final int CODE_PD_GROUP_NEW = 9;//盘点-货架扫描枪
    public static final int CODE_PD_GOODS_NEW = 10;//盘点-商品扫描枪
    public static final int CODE_PROCESS_ALLOT_CODE = 22;//调拨扫描
    public static final int CODE_PD_GOODS = 6;//盘点-商品扫描枪
    public static final String ARG_NUM = "arg_num";
    public static final String SCAN_INVENTORY_GOODS_EVENT = "ScanInventoryGoodsEvent";
    public static final String SCAN_INVENTORY_GOODS_LIST_ENTITY = "ScanInventoryGoodsListEntity";
    /**
     * Parsed in getSelfData from the SCAN_INVENTORY_GOODS_EVENT extra. In the CODE_PD_GROUP_NEW
     * flow its type chooses between posting the code directly (0) and checking it against its
     * shelf list (1).
     */
    private ScanInventoryGoodsEntity scanInventoryGoodsEntity;
    /**
     * Parsed from the SCAN_INVENTORY_GOODS_LIST_ENTITY extra. Its type, url and billId drive the
     * CODE_PD_GOODS_NEW flow and both exit paths. It stays null when the extra is absent.
     */
    private ScanInventoryGoodsListEntity scanInventoryGoodsListEntity;
    public static final int CODE_GS = 7;
    public static final int CODE_NATIVE = -1;


    private ScanPresenter scanPresenter;
    private int mScanType;
    /**
     * The goods currently offered for adding. handleResult copies it from a local match, or
     * getInfoInclude takes it from the lookup, and the confirm buttons of showAddGoodsDialog and
     * showGoodsDialog serialize it.
     */
    private ScanGoodsEntity scanGoodsEntity;
    /**
     * Goods already in the bill, parsed from the nested JSON list. Its size becomes the orderNo of
     * a newly added goods, and it stays null when that list string is empty.
     */
    private ArrayList<ScanGoodsEntity> scanGoodsEntities;
    private ProcessNetPresenter processNetPresenter;
    private WaitDialog waitDialog;
    AlertDialogFragment mAlertDialogGoods;
    AlertDialogFragment mAlertDialogShelf;
    private GoodsDialogFragment goodsDialogFragment;
    /**
     * First goods returned by getGoodsInfoByCodeOpen, kept so that showGoodsBillDialog and
     * getCheckTranscodeBillItemRT can read its goods id and details later.
     */
    private GoodsInfoBeanNew goodsInfoBeanNew;

    @Override
    public int getLayoutId() {
        return R.layout.new_capture_activity;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // This removes the saved state of the platform fragments, so those dialogs are not
            // rebuilt when the activity is recreated. Every dialog here gets its click listener
            // only in code.
            outState.remove("android:fragments");
        }
    }

    /**
     * Order matters: initData reads fl_input and tv_hint, so initView must run first. The
     * presenters are attached last, which is safe because the listeners and decode callbacks use
     * them only after setup has finished.
     */
    @Override
    public void initUI() {
        super.initUI();
        EventBus.getDefault().register(this);
        // Continuous scanning keeps the camera decoding after each result, which is why every
        // result handler pauses the capture helper itself.
        getCaptureHelper().continuousScan(true);
        //only decodeFormats
        getCaptureHelper().decodeHints(ONE_DIMENSION_HINT_MAP);
        getCaptureHelper().supportAutoZoom(false);
        initView();
        initData();
        initListener();
        scanPresenter = new ScanPresenter();
        scanPresenter.attachView(this);
        processNetPresenter = new ProcessNetPresenter();
        processNetPresenter.attachView(this);
    }

    /**
     * Unregistering from the EventBus matches the register call in initUI, so the tagged
     * subscriber below stops receiving events once the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        getCaptureHelper().onDestroy();
        scanPresenter.detachView();
        processNetPresenter.detachView();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Reply to scanPresenter.infoInclude in the CODE_PD_GOODS_NEW flow. It closes the wait dialog
     * and vibrates here, because that flow skips vibration when the code is decoded. Only the
     * first goods is used. An inventoryGoodsFlag of "1" offers it for adding. Any other flag shows
     * its reason, and an empty or null list shows the not-found message. Each of these dialogs
     * resumes decoding when cancelled.
     */
    @Override
    public void getInfoInclude(GoodsList goodsList) {
        dismissWaitDialog();
        vibrate();
        if (goodsList.goods != null && goodsList.goods.size() > 0) {
            scanGoodsEntity = goodsList.goods.get(0);
            if ("1".equals(scanGoodsEntity.inventoryGoodsFlag)) {
                showGoodsDialog(scanGoodsEntity, null);
            } else {
                showGoodsErrorDialog(scanGoodsEntity.reason);
            }
        } else {
            showGoodsErrorDialog("查无商品，请重试或输入条码查询");
        }
    }

    private void initView() {
        tv_bar_ll = findViewById(R.id.tv_bar_ll);
        tv_flash = findViewById(R.id.tv_flash);
        tv_back = findViewById(R.id.tv_back);
        tv_hint = findViewById(R.id.tv_hint);
        fl_input = findViewById(R.id.fl_input);
        iv_torch = findViewById(R.id.iv_torch);
        surfaceView = findViewById(R.id.surfaceView);
        viewfinderView = findViewById(R.id.viewfinderView);
    }


    /**
     * Starts the scanner with a launch type. A caller that omits the extra gets CODE_SP, the
     * default in initData.
     */
    public static void actionStart(Activity context, int type) {
        Intent intent = new Intent(context, NewCaptureActivity.class);
        intent.putExtra(ARG_NUM, type);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_still);
    }

    /**
     * Both extras are JSON strings parsed with HTML escaping disabled. The list entity carries its
     * goods list as a further JSON string, which is parsed a second time into scanGoodsEntities.
     * When that inner string is empty, scanGoodsEntities stays null, and handleResult then sends
     * every goods code to the server lookup instead of matching it locally.
     */
    private void getSelfData() {
        if (getIntent().getStringExtra(SCAN_INVENTORY_GOODS_EVENT) != null) {
            scanInventoryGoodsEntity = new GsonBuilder().disableHtmlEscaping().create().fromJson(getIntent().getStringExtra(SCAN_INVENTORY_GOODS_EVENT), ScanInventoryGoodsEntity.class);
        }
        if (getIntent().getStringExtra(SCAN_INVENTORY_GOODS_LIST_ENTITY) != null) {
            GsonBuilder gsonBuilder = new GsonBuilder().disableHtmlEscaping();
            String json = getIntent().getStringExtra(SCAN_INVENTORY_GOODS_LIST_ENTITY);
            scanInventoryGoodsListEntity = gsonBuilder.create().fromJson(json, ScanInventoryGoodsListEntity.class);
            if (!TextUtils.isEmpty(scanInventoryGoodsListEntity.getList())) {
                scanGoodsEntities = gsonBuilder.create().fromJson(scanInventoryGoodsListEntity.getList(), new TypeToken<ArrayList<ScanGoodsEntity>>() {
                }.getType());
            }
        }
    }

    /**
     * The back key follows the same path as tv_back. In the type-1 list flow with a url, the url
     * is posted under "add_group" 300 ms later, after finish has been requested. actionFinish then
     * runs on every back press, including after those branches, so the slide-out transition is
     * always applied. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (scanInventoryGoodsListEntity != null && scanInventoryGoodsListEntity.getType() == 1) {
                if (!TextUtils.isEmpty(scanInventoryGoodsListEntity.url)) {
                    new Handler().postDelayed(() -> {
                        EventBus.getDefault().post(scanInventoryGoodsListEntity.url, "add_group");
                    }, 300);
                    finish();
                } else {
                    actionFinish();
                }
            }
            actionFinish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The hint defaults to the goods label. Types 9, 22 and 10, and any unlisted type, keep that
     * default and only some types reveal the manual-input bar. The chosen label fills the
     * scan_hint format string, and getSelfData runs last to read the JSON extras.
     */
    private void initData() {
        mScanType = getIntent().getIntExtra(ARG_NUM, CODE_SP);
        String value = getString(R.string.code_goods);
        switch (mScanType) {
            case CODE_SP:
                value = getString(R.string.code_goods);
                break;
            case CODE_DJ:
                value = getString(R.string.code_receipts);
                break;
            case CODE_TP:
                value = getString(R.string.code_pallet);
                break;
            case CODE_XP:
                value = getString(R.string.code_small_ticket);
                break;
            case CODE_PD_GROUP:
                fl_input.setVisibility(View.VISIBLE);
                value = getString(R.string.code_hj);
                break;
            case CODE_PD_GOODS:
                fl_input.setVisibility(View.VISIBLE);
                value = getString(R.string.code_goods);
                break;
            case CODE_PD_GROUP_NEW:
            case CODE_PROCESS_ALLOT_CODE:
            case CODE_PD_GOODS_NEW:
                fl_input.setVisibility(View.VISIBLE);
                break;
            case CODE_GS:
                value = "搜索";
                break;
            case CODE_NATIVE:
                fl_input.setVisibility(View.VISIBLE);
                value = getString(R.string.code_goods);
                break;
        }
        tv_hint.setText(String.format(getString(R.string.scan_hint), value));
        getSelfData();
    }

    /**
     * The manual-input bar behaves per launch type. The inventory types finish and, after 300 ms,
     * post "callJSHInput" so the listener on that tag can open manual entry. CODE_NATIVE opens the
     * goods search with 0 and stays open. CODE_PROCESS_ALLOT_CODE opens it with 1 and finishes.
     * CODE_PD_GOODS_NEW does nothing while no list entity was passed, and CODE_GS does nothing at
     * all.
     */
    private void initListener() {
        tv_bar_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mScanType) {
                    case CODE_PD_GROUP:
                    case CODE_PD_GOODS:
                        NewCaptureActivity.this.finish();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post("", "callJSHInput");
                            }
                        }, 300);
                        break;
                    case CODE_NATIVE:
                        GoodsSearchActivity.gotoGoodsSearchActivity(NewCaptureActivity.this, 0);
                        break;
                    case CODE_PD_GROUP_NEW:
                        new Handler().postDelayed(() -> {
                            EventBus.getDefault().post("", "callJSHInput");
                        }, 300);
                        NewCaptureActivity.this.finish();
                        break;
                    case CODE_PROCESS_ALLOT_CODE:
                        GoodsSearchActivity.gotoGoodsSearchActivity(NewCaptureActivity.this, 1);
                        NewCaptureActivity.this.finish();

                        break;
                    case CODE_PD_GOODS_NEW:
                        // 状态为0时直接结束，否则通知前端手工输入后结束
                        if (scanInventoryGoodsListEntity != null) {
                            if (scanInventoryGoodsListEntity.getType() == 0) {
                                NewCaptureActivity.this.finish();
                            } else {
                                new Handler().postDelayed(() -> {
                                    EventBus.getDefault().post("", "callJSHInput");
                                }, 300);
                                NewCaptureActivity.this.finish();
                            }
                        }
                        break;
                    case CODE_GS:
                    default:
                        break;
                }
            }
        });
        // Same exit logic as the back key: a type-1 list entity with a url posts that url under
        // "add_group" after 300 ms, and actionFinish then runs in every case.
        tv_back.setOnClickListener(v -> {
            if (scanInventoryGoodsListEntity != null && scanInventoryGoodsListEntity.getType() == 1) {
                if (!TextUtils.isEmpty(scanInventoryGoodsListEntity.url)) {
                    new Handler().postDelayed(() -> {
                        EventBus.getDefault().post(scanInventoryGoodsListEntity.url, "add_group");
                    }, 300);
                    finish();
                } else {
                    actionFinish();
                }
            }
            actionFinish();
        });
        iv_torch.setOnClickListener(v -> {
            // The torch state is tracked only in torchOn, and each tap flips it.
            torchOn = !torchOn;
            getCaptureHelper().getCameraManager().setTorch(torchOn);
        });
    }

    /**
     * Finishes with the slide-out animation that pairs with the slide-in used by actionStart.
     */
    private void actionFinish() {
        finish();
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
    }

    /**
     * A 200 ms buzz confirms that a code was read or that a lookup answered.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * Decode hints given to the capture helper in initUI. They limit decoding to the formats
     * listed below, ask the decoder to try harder and decode text as UTF-8. onCaptureCallBackNew
     * checks the same format names again.
     */
    static final Map<DecodeHintType, Object> ONE_DIMENSION_HINT_MAP = new EnumMap<>(DecodeHintType.class);

    static {
        List<BarcodeFormat> ONE_DIMENSION_FORMATS = new ArrayList<>();
        ONE_DIMENSION_FORMATS.add(BarcodeFormat.CODABAR);
        ONE_DIMENSION_FORMATS.add(BarcodeFormat.CODE_39);
        ONE_DIMENSION_FORMATS.add(BarcodeFormat.CODE_93);
        ONE_DIMENSION_FORMATS.add(BarcodeFormat.CODE_128);
        ONE_DIMENSION_FORMATS.add(BarcodeFormat.EAN_8);
        ONE_DIMENSION_FORMATS.add(BarcodeFormat.EAN_13);
        ONE_DIMENSION_FORMATS.add(BarcodeFormat.ITF);
        ONE_DIMENSION_FORMATS.add(BarcodeFormat.PDF_417);
        ONE_DIMENSION_FORMATS.add(BarcodeFormat.RSS_14);
        ONE_DIMENSION_FORMATS.add(BarcodeFormat.RSS_EXPANDED);
        ONE_DIMENSION_FORMATS.add(BarcodeFormat.UPC_A);
        ONE_DIMENSION_FORMATS.add(BarcodeFormat.UPC_E);
        ONE_DIMENSION_FORMATS.add(BarcodeFormat.UPC_EAN_EXTENSION);
        ONE_DIMENSION_HINT_MAP.put(DecodeHintType.POSSIBLE_FORMATS, ONE_DIMENSION_FORMATS);
        ONE_DIMENSION_HINT_MAP.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        ONE_DIMENSION_HINT_MAP.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    /**
     * Tracks the torch state that the iv_torch listener flips. It starts off.
     */
    private boolean torchOn = false;

    @Override
    public boolean onResultCallback(String result) {
        LogUtils.warnInfo("result:" + result);
        // Decoding is paused before the result is handled, so one barcode is not delivered again
        // while a lookup or dialog is still open. The branches of handleResult either finish
        // this screen or show a dialog whose cancel calls getCaptureHelper().onResume().
        getCaptureHelper().onPause();
        // CODE_PD_GOODS_NEW skips vibration here because getInfoInclude or queryFailed vibrate
        // when its lookup answers.
        if (mScanType != CODE_PD_GOODS_NEW) {
            vibrate();
        }
        handleResult(result);
        return true;
    }

    /**
     * At most one wait dialog shows at a time. It cannot be cancelled by the user, so only
     * dismissWaitDialog closes it; getInfoInclude and queryFailed do so when the lookup answers.
     */
    public void showWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            return;
        }
        waitDialog = new WaitDialog(this);
        waitDialog.setCancelable(false);
        waitDialog.show();
    }

    public void dismissWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * The last scanned shelf code. It is kept for onScanDialog, which offers to add this shelf
     * when a later "pd_not_found_shelf" event arrives.
     */
    String mResult;

    /**
     * 处理扫描结果
     * @param result
     */
    private void handleResult(String result) {
        // CODE_NATIVE opens the goods detail screen for the code and leaves this screen open, with
        // decoding still paused.
        if (mScanType == CODE_NATIVE) {
            GoodsInfoNewActivity.actionStart(this, result);
        } else {
            if (mScanType == CODE_PD_GROUP_NEW) {
                mResult = result;
                // Because of how the operators group, a code passes when it contains M or C
                // anywhere in either case; a null check applies only to the uppercase tests. For
                // example "A1c9" passes and "12345" gets the error dialog.
                if (mResult != null && (mResult.contains("M") || mResult.contains("C")) || mResult.contains("m") || mResult.contains("c")) {
                    if (scanInventoryGoodsEntity != null) {
                        Log.d("getType()", scanInventoryGoodsEntity.getType() + "");
                        // Type 0 accepts any passing code. Type 1 first compares it, ignoring
                        // case, with the shelf codes in the entity's JSON string list, and offers
                        // to add the shelf when none matches.
                        if (scanInventoryGoodsEntity.getType() == 0) {
                            EventBus.getDefault().post(result, "new_scan_result");
                            NewCaptureActivity.this.finish();
                        } else if (scanInventoryGoodsEntity.getType() == 1) {
                            boolean isEquals = false;
                            //如果扫描的是货架
                            if (scanInventoryGoodsEntity.getList() != null) {
                                String json = scanInventoryGoodsEntity.getList();
                                Gson gson = new Gson();
                                ArrayList<String> lists = gson.fromJson(json, ArrayList.class);
                                for (String data : lists) {
                                    if (data.equalsIgnoreCase(mResult)) {
                                        isEquals = true;
                                        break;
                                    }
                                }
                            }
                            if (!isEquals) {
                                showAddGroupDialog(result);
                            } else {
                                EventBus.getDefault().post(result, "new_scan_result");
                                NewCaptureActivity.this.finish();
                            }


                        }
                    }
                } else {
                    showGoodsErrorDialog("内容开头必须是M,m或者C,c");
                }
            } else if (mScanType == CODE_PD_GOODS_NEW) {
                // The type-1 flow first looks for an exact, case-sensitive barcode match among the
                // bill's goods. A match is copied field by field into scanGoodsEntity, and the
                // user is told the order number where it already sits. No match, or no local list,
                // falls back to the server lookup, whose answer arrives in getInfoInclude or
                // queryFailed. Without a type-1 entity the code is posted and the screen closes.
                if (scanInventoryGoodsListEntity != null && scanInventoryGoodsListEntity.getType() == 1) {
                    if (scanGoodsEntities != null && scanGoodsEntities.size() > 0) {
                        //先根据list判断是否包含
                        boolean isEquals = false;


                        for (ScanGoodsEntity itemData : scanGoodsEntities) {
                            if (itemData.barcode.equals(result)) {
                                isEquals = true;
                                scanGoodsEntity = new ScanGoodsEntity();

                                scanGoodsEntity.orderNo = itemData.orderNo;
                                scanGoodsEntity.goodsId = itemData.goodsId;
                                scanGoodsEntity.goodsName = itemData.goodsName;
                                scanGoodsEntity.spec = itemData.spec;
                                scanGoodsEntity.unitName = itemData.unitName;
                                scanGoodsEntity.barcode = itemData.barcode;
                                scanGoodsEntity.inventoryGoodsFlag = itemData.inventoryGoodsFlag;
                                scanGoodsEntity.reason = itemData.reason;
                                showAddGoodsDialog(itemData.orderNo);
                                break;
                            }
                        }
                        if (!isEquals) {
                            showWaitDialog();
                            scanPresenter.infoInclude(scanInventoryGoodsListEntity.getBillId(), result);

                        }
                    } else {
                        showWaitDialog();
                        scanPresenter.infoInclude(scanInventoryGoodsListEntity.getBillId(), result);
                    }

                } else {
                    EventBus.getDefault().post(result, "new_scan_result");
                    NewCaptureActivity.this.finish();
                }
            } else if (mScanType == CODE_PROCESS_ALLOT_CODE) {
                //调用扫描商品接口，查看是否存在商品信息
                scanPresenter.queryBillGoods(result, "SCENE_AT_TRANSCODE");//调拨入仓转码
            } else if (mScanType == CODE_PD_GROUP || mScanType == CODE_PD_GOODS) {
                mResult = result;

                EventBus.getDefault().post(result, "scanResult");
            } else {
                EventBus.getDefault().post(result, "scanResult");
                actionFinish();
            }
        }
    }

    /**
     * The parameter is the order number of the existing match, not the scanned code. Cancel
     * resumes decoding. Confirm gives the goods a new orderNo equal to the current list size (with
     * 4 goods already listed it becomes "4"), serializes it with default Gson settings, posts it
     * under "add_goods" and finishes. Exceptions in confirm are only printed, and the screen then
     * stays open.
     */
    public void showAddGoodsDialog(String result) {

        LogUtils.warnInfo("showAddGroupDialog-------");
        AlertDialogFragment alertDialogGoods = AlertDialogFragment.newInstance("检测到序位号" + result + "已存在该商品，是否仍然添加到新序位", 3);
        alertDialogGoods.setOnClickListener(new AlertDialogFragment.OnClickListener() {
            @Override
            public void onCancel() {
                getCaptureHelper().onResume();
            }

            @Override
            public void onSure() {

                try {
                    if (scanGoodsEntities == null) {
                        scanGoodsEntities = new ArrayList<>();
                    }
                    scanGoodsEntity.orderNo = "" + scanGoodsEntities.size();
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    String json = gsonBuilder.create().toJson(scanGoodsEntity);


                    EventBus.getDefault().post(json, "add_goods");
                    NewCaptureActivity.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (!alertDialogGoods.isAdded()) {

            alertDialogGoods.show(getFragmentManager(), "QRAlertDialogShelf");
        } else {
            alertDialogGoods.dismiss();

        }
    }


    /**
     * Runs on the main thread for events tagged "scanDialog", and reads the JSON type field to
     * choose the reaction. "pd_not_found_shelf" offers to add the shelf in mResult.
     * "pd_found_shelf" closes the screen. "pd_found_goods" shows the goods from the data field
     * with its is_repeat flag. The not-found and error types show their msg. Unknown types and
     * unparsable JSON do nothing beyond logging, and decoding stays paused.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "scanDialog")
    private void onScanDialog(String result) {
        LogUtils.warnInfo("onScanDialog-------" + result);
        try {
            String type = JSON.parseObject(result).getString("type");
            LogUtils.warnInfo("onScanDialog---type----" + type);
            if ("pd_not_found_shelf".equals(type)) {
                showAddGroupDialog(mResult);
            } else if ("pd_found_shelf".equals(type)) {
                finish();
            } else if ("pd_found_goods".equals(type)) {
                ScanGoodsEntity goodsInfo = JSON.parseObject(result).getObject("data", ScanGoodsEntity.class);
                String msg = JSON.parseObject(result).getString("is_repeat");
                LogUtils.warnInfo("pd_found_goods----isRepeat---" + msg);
                showGoodsDialogOld(goodsInfo, msg);
            } else if ("pd_not_found_goods".equals(type)) {
                String msg = JSON.parseObject(result).getString("msg");
                showNotFoundGoodsDialog(msg);
            } else if ("pd_error".equals(type)) {
                String msg = JSON.parseObject(result).getString("msg");
                showGoodsErrorDialog(msg);
            }
        } catch (Exception e) {
            LogUtils.warnInfo("onScanDialog---e----" + e.getMessage());
            e.printStackTrace();
        }
    }

    AlertDialogFragment mAlertErrorDialog;

    public void showGoodsErrorDialog(String msg) {

        LogUtils.warnInfo("showGoodsErrorDialog-------");
        // A dialog is built for each message. A call made while one is showing dismisses it instead.
        if (mAlertErrorDialog == null || !mAlertErrorDialog.isAdded()) {
            mAlertErrorDialog = AlertDialogFragment.newInstance(StringUtils.isNullOrEmpty(msg) ? "查询失败，请重新扫描" : msg, false);
            // Closing it any way (button, back key, outside touch) reaches onCancel, which resumes
            // scanning once.
            mAlertErrorDialog.setOnClickListener(new AlertDialogFragment.OnClickListener() {
                @Override
                public void onSure() {
                }

                @Override
                public void onCancel() {
                    getCaptureHelper().onResume();
                }
            });
        }
        if (!mAlertErrorDialog.isAdded()) {
            mAlertErrorDialog.show(getFragmentManager(), "QRAlertDialogGoodsError");
        } else {
            mAlertErrorDialog.dismiss();
        }
    }

    public void showNotFoundGoodsDialog(String msg) {
        LogUtils.warnInfo("showNotFoundGoodsDialog-------");
        // As with the error dialog, a new dialog carries each message, and closing it resumes
        // scanning.
        if (mAlertDialogGoods == null || !mAlertDialogGoods.isAdded()) {
            mAlertDialogGoods = AlertDialogFragment.newInstance(msg, false);
            mAlertDialogGoods.setOnClickListener(new AlertDialogFragment.OnClickListener() {
                @Override
                public void onCancel() {
                    getCaptureHelper().onResume();
                }

                @Override
                public void onSure() {
                }
            });
        }
        if (!mAlertDialogGoods.isAdded()) {
            mAlertDialogGoods.show(getFragmentManager(), "QRAlertDialogGoods");
        } else {
            mAlertDialogGoods.dismiss();
        }
    }


    /**
     * Used by the onScanDialog flow. Confirm posts the goods, serialized with fastjson, under
     * "callJSPDAddGoods" and closes the screen. Cancel resumes decoding.
     */
    public void showGoodsDialogOld(ScanGoodsEntity goodsInfo, String isRepeat) {
        LogUtils.warnInfo("showGoodsDialog-------");
        GoodsDialogFragment goodsDialogFragment = GoodsDialogFragment.newInstance(goodsInfo, isRepeat);
        goodsDialogFragment.setOnClickListener(new GoodsDialogFragment.OnClickListener() {
            @Override
            public void onSure() {
                String result = JSON.toJSONString(goodsInfo);
                EventBus.getDefault().post(result, "callJSPDAddGoods");
                NewCaptureActivity.this.finish();
            }

            @Override
            public void onCancel() {
                getCaptureHelper().onResume();
            }
        });
        goodsDialogFragment.show(getFragmentManager(), "QRGoodsDialog");
    }


    /**
     * The dialog displays the parameter, but confirm serializes the scanGoodsEntity field.
     * getInfoInclude passes that same field, so both are the same object there. Confirm sets
     * orderNo to the list size, serializes with HTML escaping disabled, posts the JSON under
     * "add_goods" and finishes. Cancel resumes decoding.
     */
    public void showGoodsDialog(ScanGoodsEntity scanGoodsEntity, String isRepeat) {
        LogUtils.warnInfo("showGoodsDialog-------");

        LogUtils.warnInfo("showGoodsDialog-------");
        GoodsDialogFragment goodsDialogFragment = GoodsDialogFragment.newInstance(scanGoodsEntity, isRepeat);
        goodsDialogFragment.setOnClickListener(new GoodsDialogFragment.OnClickListener() {
            @Override
            public void onSure() {

                try {
                    if (scanGoodsEntities == null) {
                        scanGoodsEntities = new ArrayList<>();
                    }
                    NewCaptureActivity.this.scanGoodsEntity.orderNo = "" + scanGoodsEntities.size();
                    GsonBuilder gsonBuilder = new GsonBuilder().disableHtmlEscaping();

                    String json = gsonBuilder.create().toJson(NewCaptureActivity.this.scanGoodsEntity);


                    EventBus.getDefault().post(json, "add_goods");
                    NewCaptureActivity.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
                getCaptureHelper().onResume();
            }
        });
        if (!goodsDialogFragment.isAdded()) {
            goodsDialogFragment.show(getFragmentManager(), "QRGoodsDialog");
        } else {
            goodsDialogFragment.dismiss();
        }
    }


    /**
     * Offers to create the missing shelf. Confirm posts the scanned code under "add_group" and
     * closes the screen, and cancel resumes decoding.
     */
    public void showAddGroupDialog(String result) {

        LogUtils.warnInfo("showAddGroupDialog-------");
        AlertDialogFragment alertDialogShelf = AlertDialogFragment.newInstance("查无编号" + result + "的货架，是否添加货架？", 2);
        alertDialogShelf.setOnClickListener(new AlertDialogFragment.OnClickListener() {
            @Override
            public void onCancel() {
                getCaptureHelper().onResume();
            }

            @Override
            public void onSure() {
                EventBus.getDefault().post(result, "add_group");
                NewCaptureActivity.this.finish();
            }
        });
        if (!alertDialogShelf.isAdded()) {

            alertDialogShelf.show(getFragmentManager(), "QRAlertDialogShelf");
        } else {
            alertDialogShelf.dismiss();

        }
    }

    /**
     * Converts between 13-character codes that start with a zero and 12-character codes.
     * "0123456789012" becomes "123456789012", and "123456789012" becomes "0123456789012". An empty
     * input, or any other length, gives an empty string.
     */
    private String isEan(String upc) {
        if (!TextUtils.isEmpty(upc)) {
            if (upc.substring(0, 1).equals("0") && upc.length() == 13) {

                return upc.substring(1, upc.length());
            } else if (upc.length() == 12) {
                return "0" + upc;
            }
        }
        return "";
    }

    /**
     * Handles the allot scan reply. Only the first goods is kept in goodsInfoBeanNew, and only its
     * name, barcode, spec and unit are copied for display. An empty list shows nothing, so
     * decoding stays paused.
     */
    @Override
    public void getGoodsInfoByCodeOpen(List<GoodsInfoBeanNew> goodsInfoBeanNews) {
        if (goodsInfoBeanNews.size() > 0) {
            goodsInfoBeanNew = goodsInfoBeanNews.get(0);

            ScanGoodsEntity scanGoodsEntity = new ScanGoodsEntity();
            scanGoodsEntity.goodsName = goodsInfoBeanNew.getGoodsInfo().getGoodsName();
            scanGoodsEntity.barcode = goodsInfoBeanNew.getGoodsInfo().getBarcode();
            scanGoodsEntity.spec = goodsInfoBeanNew.getGoodsInfo().getSpec();
            scanGoodsEntity.unitName = goodsInfoBeanNew.getGoodsInfo().getUnitName();
            showGoodsBillDialog(scanGoodsEntity, null);
        }
    }

    /**
     * A failed lookup closes the wait dialog and shows the message. A null or empty message gets
     * the default retry text, and closing that dialog resumes decoding.
     */
    @Override
    public void queryFailed(String msg) {
        dismissWaitDialog();
        vibrate();
        showGoodsErrorDialog(msg);
    }

    /**
     * Handles only the same format names as ONE_DIMENSION_HINT_MAP, pausing and routing them like
     * onResultCallback, including skipping vibration for CODE_PD_GOODS_NEW. Any other format still
     * returns true but is otherwise ignored.
     */
    @Override
    public boolean onCaptureCallBackNew(String result, BarcodeFormat barcodeFormat) {
        if (barcodeFormat.name().equals("CODABAR") ||
                barcodeFormat.name().equals("CODE_39") ||
                barcodeFormat.name().equals("CODE_93") ||
                barcodeFormat.name().equals("CODE_128") ||
                barcodeFormat.name().equals("EAN_8") ||
                barcodeFormat.name().equals("EAN_13") ||
                barcodeFormat.name().equals("ITF") ||
                barcodeFormat.name().equals("PDF_417") ||
                barcodeFormat.name().equals("RSS_14") ||
                barcodeFormat.name().equals("RSS_EXPANDED") ||
                barcodeFormat.name().equals("UPC_A") ||
                barcodeFormat.name().equals("UPC_E") ||
                barcodeFormat.name().equals("UPC_EAN_EXTENSION")
        ) {
            LogUtils.warnInfo("result:" + result + "---:BarcodeFormat" + barcodeFormat.name() + "-----" + 2f / 3);
            getCaptureHelper().onPause();
            if (mScanType != CODE_PD_GOODS_NEW) {
                vibrate();
            }

            handleResult(result);
            return true;
        } else {
            return true;
        }

    }

    /**
     * Only logs the decoded text. No routing happens on this path.
     */
    @Override
    public boolean onCaptureCallBackNewHavaPicture(Result finalResult) {
        Log.d("captureActivity", finalResult.getText());
        return true;
    }

    /**
     * Confirm asks processNetPresenter.checkBill for one unit of the stored goods and closes the
     * dialog. If goodsInfoBeanNew is null, confirm does nothing and the dialog stays open. The
     * check's reply arrives in getCheckTranscodeBillItemRT or checkBillFailed.
     */
    public void showGoodsBillDialog(ScanGoodsEntity scanGoodsEntity, String isRepeat) {
        GoodsDialogFragment goodsDialogFragment = GoodsDialogFragment.newInstance(scanGoodsEntity, isRepeat);
        goodsDialogFragment.setOnClickListener(new GoodsDialogFragment.OnClickListener() {
            @Override
            public void onSure() {
                try {
                    if (goodsInfoBeanNew != null) {
                        CheckBillRequest billRequest = new CheckBillRequest();
                        billRequest.inGoodsId = goodsInfoBeanNew.getGoodsInfo().getGoodsId();
                        billRequest.inNumber = 1;
                        processNetPresenter.checkBill(billRequest);
                        goodsDialogFragment.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
                getCaptureHelper().onResume();
            }
        });
        if (!goodsDialogFragment.isAdded()) {
            goodsDialogFragment.show(getFragmentManager(), "QRGoodsDialog");
        } else {
            goodsDialogFragment.dismiss();
        }
    }

    /**
     * Fills in the incoming-goods fields of the check result from the goods kept in
     * getGoodsInfoByCodeOpen, posts the bean under "onGetGoods" and closes the screen. Without
     * stored goods nothing happens.
     */
    @Override
    public void getCheckTranscodeBillItemRT(TransCodeChilderBean transCodeChilderBean) {
        if (goodsInfoBeanNew != null) {
            transCodeChilderBean.inGoodsId = goodsInfoBeanNew.getGoodsInfo().getGoodsId();
            transCodeChilderBean.inGoodsName = goodsInfoBeanNew.getGoodsInfo().getGoodsName();
            transCodeChilderBean.inGoodsUnitName = goodsInfoBeanNew.getGoodsInfo().getUnitName();
            transCodeChilderBean.inSpec = goodsInfoBeanNew.getGoodsInfo().getSpec();
            transCodeChilderBean.inGoodsBarcode = goodsInfoBeanNew.getGoodsInfo().getBarcode();
            EventBus.getDefault().post(transCodeChilderBean, "onGetGoods");
            NewCaptureActivity.this.finish();
        }
    }

    /**
     * A failed bill check reuses the error dialog. Closing it resumes decoding.
     */
    @Override
    public void checkBillFailed(String msg) {
        showGoodsErrorDialog(msg);
    }
}
