/*
 * Shows one product's details screen. It is launched with either a barcode or a goods ID, asks the
 * injected GoodsPresenter for goods info and place data in initData, and fills the labels when the
 * presenter calls back through the GoodsContract.View methods. initView must run before initData
 * because it reads the intent extras and the stored CposStatus value that each request passes
 * along. onPlaceListSuc keeps the place list that the stock rows use to name warehouse places.
 * onGetGoodsInfoSuc fills the header, status, price, promotion, parent-goods and stock sections,
 * then adds the place rows to the adapter. The fetched bean is also saved as JSON under GOODSMSG,
 * and onDestroy replaces it with an empty bean's JSON.
 */
package com.dalvotix.android.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.ui.view.mvpview.BaseMvpActivity;
import com.company.basesdk.utils.DataHelper;
import com.company.basesdk.utils.LogUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalvotix.android.R;
import com.dalvotix.android.dao.bean.GoodsBean;
import com.dalvotix.android.dao.bean.GoodsInfoBean;
import com.dalvotix.android.dao.bean.ShopGoodsBean;
import com.dalvotix.android.dao.bean.WcPlaceBean;
import com.dalvotix.android.di.component.DaggerGoodsComponent;
import com.dalvotix.android.mvp.contract.GoodsContract;
import com.dalvotix.android.mvp.presenter.GoodsPresenter;
import com.dalvotix.android.ui.activity.goodsdetails.NewSanJiMingXiActivity;
import com.dalvotix.android.ui.activity.goodsdetails.ReposityDetailsActivity;
import com.dalvotix.android.ui.widget.BaseDialog;
import com.dalvotix.android.utils.AmountUtils;
import com.dalvotix.android.utils.MyUtils;
import com.dalvotix.commonsdk.dao.SpManager;
import com.dalvotix.commonsdk.utils.LoadingUtils;
import com.dalvotix.commonsdk.utils.StringUtils;
import com.dalvotix.commonsdk.utils.imageload.ImageLoad;
import com.dalvotix.commonsdk.utils.widget.adapter.CommonRecyclerAdapter;
import com.dalvotix.commonsdk.utils.widget.adapter.MyViewHolder;
import com.dalvotix.commonsdk.utils.widget.recyclerView.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * MVP view whose presenter and LoadingUtils are set by Dagger in setupActivityComponent; the views
 * are bound by ButterKnife from the layout returned by getLayoutResId.
 */
public class GoodsInfoNewActivity extends BaseMvpActivity<GoodsPresenter> implements GoodsContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_v_plu)
    TextView mTvPLU;
    @BindView(R.id.tv_v_mpmc)
    TextView mTvMpmc;
    @BindView(R.id.tv_v_mpbt)
    TextView mTvMpbt;
    @BindView(R.id.tv_v_fjgx)
    TextView mTvFjgx;
    @BindView(R.id.tv_v_spe_unit)
    TextView mTvVSpeUnit;
    @BindView(R.id.tv_v_code_id)
    TextView mTvVCodeId;
    @BindView(R.id.tv_v_class)
    TextView mTvClass;
    @BindView(R.id.tv_v_gys)
    TextView mTvGys;
    @BindView(R.id.tv_v_wlms)
    TextView mTvWlms;
    @BindView(R.id.tv_v_sj)
    TextView mTvVsj;
    @BindView(R.id.tv_v_cxsj)
    TextView mTvVcxsj;
    @BindView(R.id.tv_jinjia)
    TextView mTvJinjia;
    @BindView(R.id.tv_v_thbs)
    TextView mTvThbs;
    @BindView(R.id.tv_spzt)
    QMUIRoundButton mTvSpzt;
    @BindView(R.id.tv_jyfs)
    QMUIRoundButton mTvJyfs;
    @BindView(R.id.tv_yxbs)
    TextView mTvYxbs;
    @BindView(R.id.iv_goods_img)
    ImageView mIvGoodsImg;
    @BindView(R.id.rv_stock_detail)
    NoScrollRecyclerView mRvStockDetail;
    @BindView(R.id.ll_m_goods_info)
    LinearLayout mLlMGoodsInfo;

    @BindView(R.id.bt_kcmx)
    QMUIRoundButton bt_kcmx;
    @BindView(R.id.bt_sjmx)
    QMUIRoundButton bt_sjmx;

    @Inject
    LoadingUtils mLoadingUtils;
    @BindView(R.id.tv_v_cxsj_date)
    TextView mTvVcxsjDate;
    @BindView(R.id.tv_sfcx_yes)
    QMUIRoundButton mTvSfcxYes;
    @BindView(R.id.tv_sfcx_no)
    QMUIRoundButton mTvSfcxNo;
    @BindView(R.id.tv_t_plu)
    TextView mTvTPLU;
    @BindView(R.id.tv_total_amount)
    TextView mTvTotalAmount;
    @BindView(R.id.tv_total_wc)
    TextView mTvTotalWc;
    @BindView(R.id.tv2)
    TextView mTvBarcode;

    @BindView(R.id.productTime)
    TextView productTime;

    /**
     * Stock rows, one per warehouse place; created empty in initView and only grown through addAll
     * in onGetGoodsInfoSuc.
     */
    CommonRecyclerAdapter<GoodsInfoBean.WsBean.WarehousePlaceListBean> mAdapter;

    /**
     * Intent extra keys; each launch helper below sets exactly one of them.
     */
    private static final String ARG_BAR_CODE = "arg_bar_code";
    private static final String ARG_GOODS_ID = "arg_goods_id";
    private String mBarCode;
    private String mGoodsId;
    /**
     * 0 when launched by barcode, 1 when launched by goods ID; the ID check in initView runs
     * second, so if both extras are present the type ends up as 1.
     */
    private int mType = 0;
    /**
     * Public shared-preference key holding the last fetched GoodsInfoBean as Gson JSON.
     */
    public static final String GOODSMSG = "goodsmsg";

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_goods_info_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTopBar();
        // hasExtra guards keep the field null when the extra is absent, which initData then treats
        // as no request for that identifier.
        if (getIntent().hasExtra(ARG_BAR_CODE)) {
            mBarCode = getIntent().getStringExtra(ARG_BAR_CODE);
            mType = 0;
        }
        if (getIntent().hasExtra(ARG_GOODS_ID)) {
            mGoodsId = getIntent().getStringExtra(ARG_GOODS_ID);
            mType = 1;
        }

        bt_sjmx.setChangeAlphaWhenPress(true);
        bt_kcmx.setChangeAlphaWhenPress(true);
        // Read once here and passed unchanged to every presenter request in initData.
        cposStatus = SpManager.getInstance(this).getString("CposStatus");


        //库存明细
        mRvStockDetail.setLayoutManager(MyUtils.getNoScrollManager(this));
        // Each row formats count, amount and average cost through resource format strings, then
        // resolves the place name from mWcPlaceBeans, which may still be null if no place list has
        // arrived.
        mAdapter = new CommonRecyclerAdapter<GoodsInfoBean.WsBean.WarehousePlaceListBean>(this, R.layout.item_goods_stock,
                new ArrayList<>()) {
            @Override
            public void convert(MyViewHolder holder, GoodsInfoBean.WsBean.WarehousePlaceListBean o, int position) {
                holder.setText(R.id.tv_count, String.format(getString(R.string.num_string),
                        o.getRemainingNumber())).
                        setText(R.id.tv_amount, String.format(getString(R.string.amount_string),
                                o.getRemainingAmount())).
                        setText(R.id.tv_avg_price, String.format(getString(R.string.amount_string),
                                o.getAverageCost())).
                        setText(R.id.tv_place_name, MyUtils.getPlaceName(o.getPlaceId(), mWcPlaceBeans));

                // Both branches set a color because row holders are recycled; without the else, a
                // color left from a negative row would stay on the next positive row bound to that
                // holder.
                if (o.getRemainingNumber() < 0) {
                    holder.setTextViewColor(R.id.tv_count, Color.parseColor("#d8433b"));
                } else {
                    holder.setTextViewColor(R.id.tv_count, Color.parseColor("#292929"));
                }
                if (o.getRemainingAmount() < 0) {
                    holder.setTextViewColor(R.id.tv_amount, Color.parseColor("#d8433b"));
                } else {
                    holder.setTextViewColor(R.id.tv_amount, Color.parseColor("#292929"));
                }
                // The row's own place name, when present, replaces the name resolved from the
                // place list above.
                if (o.getPlaceName() != null) {
                    holder.setText(R.id.tv_place_name, o.getPlaceName());
                }

                // Alternating stripes: position 0 gets the first color, position 1 the second, and
                // so on.
                if (position % 2 == 0) {
                    holder.setBgColor(R.id.ll_root, Color.parseColor("#ffffff"));
                } else {
                    holder.setBgColor(R.id.ll_root, Color.parseColor("#f7f7f7"));
                }
            }
        };
        mRvStockDetail.setAdapter(mAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A request is sent for each non-empty identifier, and mType tells the presenter which
        // kind of key it is receiving.
        if (!StringUtils.isNullOrEmpty(mBarCode)) {
            mPresenter.getGoodsInfoAndPlace(mBarCode, mType, cposStatus);
        }
        if (!StringUtils.isNullOrEmpty(mGoodsId)) {
            mPresenter.getGoodsInfoAndPlace(mGoodsId, mType, cposStatus);
        }
    }

    private void initTopBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTvTitle.setText(R.string.title_goods_info);
    }


    /**
     * Starts this screen by barcode, so mType becomes 0.
     */
    public static void actionStart(Activity activity, String barCode) {
        Intent intent = new Intent(activity, GoodsInfoNewActivity.class);
        intent.putExtra(ARG_BAR_CODE, barCode);
        activity.startActivity(intent);
    }

    /**
     * Starts this screen by goods ID, so mType becomes 1.
     */
    public static void actionStartById(Activity activity, String goodsId) {
        Intent intent = new Intent(activity, GoodsInfoNewActivity.class);
        intent.putExtra(ARG_GOODS_ID, goodsId);
        activity.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the goods component with this activity as the view and injects mPresenter and
        // mLoadingUtils; it must run before initData uses mPresenter.
        DaggerGoodsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    /**
     * One-button notice used when no goods come back; the second button row is hidden, and
     * pressing the only button finishes the whole activity, not just the dialog.
     */
    private void showDialog() {
        new BaseDialog(this)
                .setLayoutResId(R.layout.dialog_normal)
                .setConvertListener((holder, dialog) -> {
                    QMUILinearLayout linearLayout = holder.getViewById(R.id.llNormal);
                    linearLayout.setRadius(QMUIDisplayHelper.dp2px(GoodsInfoNewActivity.this, 5));
                    linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                    LinearLayout llButtonOne = holder.getViewById(R.id.llButtonOne);
                    LinearLayout llButtonTwo = holder.getViewById(R.id.llButtonTwo);
                    TextView tvTitle = holder.getViewById(R.id.tvTitle);
                    tvTitle.setVisibility(View.VISIBLE);
                    llButtonOne.setVisibility(View.VISIBLE);
                    llButtonTwo.setVisibility(View.GONE);
                    QMUIRoundButton btnOnlyButton = holder.getViewById(R.id.btnOnlyButton);
                    btnOnlyButton.setChangeAlphaWhenPress(true);
                    btnOnlyButton.setTextColor(Color.parseColor("#ffffff"));
                    btnOnlyButton.setBackgroundColor(Color.parseColor("#4A9BCE"));
                    btnOnlyButton.setText("确定");

                    btnOnlyButton.setOnClickListener(view -> {
                        finish();
                    });
                    tvTitle.setText("查询商品提示");
                    tvTitle.setTextSize(20f);
                    holder.setText(R.id.tvContent, "当前门店，查无此商品。如需进行业务操作，请联系商行进行分档");

                })
                .show();
    }

    /**
     * Stays empty until initView reads the stored value.
     */
    String cposStatus = "";

    /**
     * 商品信息
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onGetGoodsInfoSuc(GoodsInfoBean bean, String barCode) {
        // A null bean or a bean without goods both end in the notice dialog; the bean is saved
        // before the goods check, so a bean lacking goods is still stored.
        if (bean == null) {
            showDialog();
            return;
        }
        GoodsBean goods = bean.getGoods();
        DataHelper.setStringSF(this, GOODSMSG, new Gson().toJson(bean));
        if (goods == null) {
            showDialog();
            return;
        }
        mTvShopName.setText(goods.getGoodsName());
        // The %s format turns the ID into text of any type and prints "null" for a null ID.
        mTvVCodeId.setText(String.format("%s", goods.getGoodsId()));
        mTvBarcode.setText(goods.getBarcode());
        mTvVSpeUnit.setText(String.format("%s / %s", goods.getUnitName(), goods.getSpec()));
        mTvClass.setText(goods.getCategoryId());

        ShopGoodsBean shopGoodsBean = bean.getShopGoods();
        if (shopGoodsBean != null) {
            String activeFlag = shopGoodsBean.getActiveFlag();
            // Comparing from the literal side is null-safe: "1" and "0" get their own labels, and
            // any other value, null included, gets the third label.
            if ("1".equals(activeFlag)) {
                mTvYxbs.setText("有效");
            } else if ("0".equals(activeFlag)) {
                mTvYxbs.setText("无效");
            } else {
                mTvYxbs.setText("有效不可订");
            }

            String goodsStatus = shopGoodsBean.getGoodsStatus();
            String strZt;
            // String.valueOf turns a null status into "null", which matches no case and reaches
            // default; switching on a null String directly would throw a NullPointerException.
            switch (String.valueOf(goodsStatus)) {
                case "0":
                    //0：正常状态
                    strZt = "正常状态";
                    break;
                case "2":
                    strZt = "新品状态";
                    break;
                case "3":
                    strZt = "停售状态";
                    break;
                case "6":
                    strZt = "退场状态";
                    break;
                case "7":
                    strZt = "停购状态 永久停购";
                    break;
                case "9":
                    strZt = "暂时停购";
                    break;
                default:
                    // Any code that is not listed, or none, shows as "*". The run type and
                    // logistics switches below follow the same rule.
                    strZt = "*";
                    break;
            }
            mTvSpzt.setText(strZt);

            String runType = shopGoodsBean.getRunType();
            String strRunType;
            switch (String.valueOf(runType)) {
                case "0":
                    strRunType = "自营";
                    break;
                case "1":
                    strRunType = "联营";
                    break;
                case "2":
                    strRunType = "租赁";
                    break;
                default:
                    strRunType = "*";
                    break;
            }
            mTvJyfs.setText(strRunType);

            mTvGys.setText(MyUtils.switchNull(shopGoodsBean.getVenderName()));

            String logistics = shopGoodsBean.getLogistics();
            //物流
            String strLogistics;
            switch (String.valueOf(logistics)) {
                case "1":
                    strLogistics = "直送";
                    break;
                case "2":
                    strLogistics = "直通";
                    break;
                case "3":
                    strLogistics = "配送";
                    break;
                default:
                    strLogistics = "*";
                    break;
            }
            mTvWlms.setText(strLogistics);

            String retFlag = shopGoodsBean.getRetFlag();
            // Only the exact value "0" shows as non-returnable; null or any other value shows as
            // returnable.
            if ("0".equals(retFlag)) {
                mTvThbs.setText("不可退");
            } else {
                mTvThbs.setText("可退");
            }
        }

        GoodsInfoBean.PriceBean priceBean = bean.getPrice();
        if (priceBean != null) {
            // An agreed cost of 0 falls back to the goods price; for example agreeCost 0 and
            // goodsPrice 12.5 show "¥12.5", while agreeCost 11 shows "¥11" or "¥11.0" depending on
            // the getter's numeric type.
            if (priceBean.getAgreeCost() == 0) {
                mTvJinjia.setText(String.format("¥%s", priceBean.getGoodsPrice()));
            } else {
                mTvJinjia.setText(String.format("¥%s", priceBean.getAgreeCost()));
            }

            mTvVsj.setText(String.format("¥%s", priceBean.getNowPrice()));
        }

        // Promotion presence toggles the yes and no buttons; without a promotion the price shows
        // "--" and the date label keeps its layout text.
        GoodsInfoBean.OmpInfo ompInfo = bean.getOmpInfo();
        if (ompInfo != null) {
            mTvSfcxYes.setVisibility(View.VISIBLE);
            mTvSfcxNo.setVisibility(View.GONE);
            mTvVcxsj.setText(ompInfo.getCurrentPrice());

            // Wraps the start and end dates in parentheses around the separator, as "(start至end)".
            mTvVcxsjDate.setText(String.format("(%s至%s)", ompInfo.getStartDate(), ompInfo.getEndDate()));
        } else {
            mTvSfcxYes.setVisibility(View.GONE);
            mTvSfcxNo.setVisibility(View.VISIBLE);
            mTvVcxsj.setText("--");
        }

        GoodsInfoBean.MotherGoodsInfo motherGoodsInfo = bean.getMotherGoodsInfo();
        // The parent-goods block is shown only when the bean carries one, and hidden otherwise.
        if (motherGoodsInfo != null) {
            mLlMGoodsInfo.setVisibility(View.VISIBLE);
            mTvMpmc.setText(motherGoodsInfo.getMotherGoodsName());
            mTvMpbt.setText(String.format("%s / %s", motherGoodsInfo.getMotherGoodsId(),
                    motherGoodsInfo.getMotherBarcode()));
            mTvFjgx.setText(String.valueOf(motherGoodsInfo.getNum()));
        } else {
            mLlMGoodsInfo.setVisibility(View.GONE);
        }

        // PLU and image both come from the first image URL; the same drawable serves as
        // placeholder and as error image.
        String imgUrl1 = goods.getImgUrl1();
        if (!StringUtils.isNullOrEmpty(imgUrl1)) {
            ImageLoad.loadUrl(getActivity(), mIvGoodsImg, imgUrl1,
                    R.drawable.default_image, R.drawable.default_image);

            // PLU is the image file name without its extension
            int start = imgUrl1.lastIndexOf('/') + 1;
            // For example, a URL ending in "/123456.jpg" gives start just after the slash and end
            // at the dot, so the result is "123456". A name without a dot is taken whole.
            int end = imgUrl1.lastIndexOf('.');
            // This also covers a dot that sits only in a directory, as in "a.b/123": start is 4
            // and end is 1, so end becomes the length and the result is "123"; a URL ending in "/"
            // yields an empty PLU.
            if (end < start) {
                end = imgUrl1.length();
            }

            String pluStr = imgUrl1.substring(start, end);
            LogUtils.warnInfo("testdl", "pluStr--------" + pluStr);
            mTvPLU.setText(pluStr);
        } else {
            mTvPLU.setText("*");
        }
        GoodsInfoBean.WsBean ws = bean.getWs();

        // Without warehouse stock data, the totals, production date and stock rows keep their
        // layout defaults.
        if (ws == null) {
            return;
        }

        // Two decimals with grouping, so 1234.5 becomes "1,234.50" and is shown as "¥1,234.50";
        // the alert color is only applied when the total is negative.
        String totalAmountStr = AmountUtils.formatDoubleForStr(ws.getTotalAmount(), "###,##0.00");
        mTvTotalAmount.setText(String.format("¥%s", totalAmountStr));
        if (ws.getTotalAmount() < 0) {
            mTvTotalAmount.setTextColor(Color.parseColor("#d8433b"));
        }

        // "%.2f" uses the default locale, so the decimal separator follows the device setting;
        // this is what the DefaultLocale lint suppression covers.
        mTvTotalWc.setText(String.format("%.2f", ws.getTotalCount()));

        // A null or empty production date is shown as blank instead of "null".
        productTime.setText(TextUtils.isEmpty(ws.getProductionDate()) ? ""
                : ws.getProductionDate());

        if (ws.getTotalCount() < 0) {
            mTvTotalWc.setTextColor(Color.parseColor("#d8433b"));
        }
        List<GoodsInfoBean.WsBean.WarehousePlaceListBean> wps = ws.getWarehousePlaceList();

        // Rows are appended to whatever the adapter already holds; a second callback adds more
        // rows instead of replacing them.
        if (wps != null) {
            mAdapter.addAll(wps);
        }
    }

    /**
     * Place list used by the stock rows to look up place names; it is null until onPlaceListSuc
     * receives a non-null list.
     */
    List<WcPlaceBean> mWcPlaceBeans;

    @Override
    public void onPlaceListSuc(List<WcPlaceBean> list) {
        // A null list is ignored, so any earlier list stays in use.
        if (list == null) {
            return;
        }
        LogUtils.warnInfo("testdl", "onPlaceListSuc==============" + list.size());
        mWcPlaceBeans = list;
    }

    @Override
    public void showLoading() {
        mLoadingUtils.showLoading();
    }

    @Override
    public void hideLoading() {
        mLoadingUtils.hideLoading();
    }

    @Override
    protected void onDestroy() {
        // Overwrites the stored goods JSON with an empty bean's JSON before the base class tears
        // down, so later readers of GOODSMSG do not see this product.
        DataHelper.setStringSF(GoodsInfoNewActivity.this, GOODSMSG, new Gson().toJson(new GoodsInfoBean()));
        super.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @OnClick(R.id.lay_sjmx)
    void goToSanJiMingXi() {
        // Both detail screens are opened with an empty string argument and receive no identifier
        // from this screen.
        NewSanJiMingXiActivity.actionStart(this, "");
    }

    @OnClick(R.id.lay_kcmx)
    void goToReposity() {
        ReposityDetailsActivity.actionStart(this, "");
    }
}
