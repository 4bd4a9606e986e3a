/*
 * Shows one goods item's stock summary and two detail tables, all built from goods JSON that an
 * earlier screen saved in shared preferences under GoodsInfoNewActivity.GOODSMSG. actionStart
 * opens the screen. initView sets the status bar and title. initData parses the JSON with Gson and
 * fills in the name, barcode, total count and total amount. It then adds one row per
 * warehouse-place entry into ll_kctable and one row per location entry into ll_cwmxtable. Dagger
 * supplies the presenter, but initData makes no presenter call, so the contract callbacks are
 * empty.
 */
package com.dalvotix.android.ui.activity.goodsdetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.ui.view.mvpview.BaseMvpActivity;
import com.company.basesdk.utils.DataHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalvotix.android.R;
import com.dalvotix.android.dao.bean.GoodsBean;
import com.dalvotix.android.dao.bean.GoodsInfoBean;
import com.dalvotix.android.dao.bean.GoodsSellDetailsBean;
import com.dalvotix.android.di.component.DaggerGoodsDetailsComponent;
import com.dalvotix.android.mvp.contract.goodsdetails.GoodsDetailsContract;
import com.dalvotix.android.mvp.presenter.goodsdetails.GoodsDetailsPresenter;
import com.dalvotix.android.ui.activity.GoodsInfoNewActivity;
import com.dalvotix.android.utils.AmountUtils;

import java.util.List;

public class ReposityDetailsActivity extends BaseMvpActivity<GoodsDetailsPresenter> implements GoodsDetailsContract.View {


    /**
     * Intent extra key under which actionStart stores the goods id.
     */
    public static String GOODSID_CODE = "goodsid_code";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_kcsl)
    TextView tv_kcsl;
    @BindView(R.id.tv_kcje)
    TextView tv_kcje;
    @BindView(R.id.ll_cwmxtable)
    LinearLayout ll_cwmxtable;
    @BindView(R.id.ll_kctable)
    LinearLayout ll_kctable;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;


    @OnClick(R.id.iv_back)
    void onBackClick(){
        finish();
    }

    /**
     * Starts this screen from the given activity and passes goodId as the GOODSID_CODE string
     * extra. initData does not read this extra; it reads shared preferences.
     */
    public static void actionStart(Activity thisActivity,String goodId){
        Intent intent = new Intent(thisActivity, ReposityDetailsActivity.class);
        intent.putExtra(GOODSID_CODE,goodId);
        thisActivity.startActivity(intent);
    }


    /**
     * Parsed goods record. It stays null when the stored string is missing or is not valid JSON,
     * and each later block checks it for null before using it.
     */
    GoodsInfoBean goodsInfoBean = null;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reposity_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTopBar();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A malformed stored string throws JsonSyntaxException. It is caught and printed, so the
        // screen opens with its layout defaults instead of crashing. Other exception types are not
        // caught here.
        try {
            Gson gson = new Gson();
            goodsInfoBean    = gson.fromJson(DataHelper.getStringSF(this,GoodsInfoNewActivity.GOODSMSG),GoodsInfoBean.class);

        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }

        if(goodsInfoBean!=null&&goodsInfoBean.getGoods()!=null){
            GoodsBean goodsBean = goodsInfoBean.getGoods();
            tvName.setText(goodsBean.getGoodsName());
            tvCode.setText(goodsBean.getBarcode());
        }

        if(goodsInfoBean!=null&&goodsInfoBean.getWs()!=null){
            GoodsInfoBean.WsBean wsbean = goodsInfoBean.getWs();

            // The total amount is formatted with the grouping pattern and prefixed with a ¥ sign.
            // A negative total also switches the text to the warning color; a non-negative one
            // keeps the layout's color.
            String formateDouble2Str = AmountUtils.formatDoubleForStr(wsbean.getTotalAmount(), "###,##0.00");
            tv_kcje.setText(String.format("¥%s",formateDouble2Str));
            if(wsbean.getTotalAmount()<0){
                tv_kcje.setTextColor(Color.parseColor("#d8433b"));
            }

            // String.format uses the default locale with two decimals, so 3.5 shows as 3.50, or as
            // 3,50 in a locale that uses comma decimals.
            String kczl = String.format("%.2f",wsbean.getTotalCount());
            tv_kcsl.setText(kczl);
            if(wsbean.getTotalCount()<0){
                tv_kcsl.setTextColor(Color.parseColor("#d8433b"));
            }

            //库存明细
            List<GoodsInfoBean.WsBean.WarehousePlaceListBean> kcposList = wsbean.getWarehousePlaceList();
            //财务明细
            List<GoodsInfoBean.WsBean.LocaltionListBean> financialPosList = wsbean.getLocaltionList();

            // Rows are rebuilt only for a non-empty list. removeAllViews drops earlier rows first
            // so that a repeated initData does not stack duplicates. A null or empty list leaves
            // the container as the layout defined it.
            if(kcposList!=null&&kcposList.size()>0){
                LayoutInflater inflater = LayoutInflater.from(this);
                ll_kctable.removeAllViews();
                for(int i=0;i<kcposList.size();i++){
                    // Inflating with the parent but with attachToRoot false gives the row the
                    // container's layout params without adding it. The addView at the end of each
                    // iteration attaches it, so row order matches list order.
                    View view = inflater.inflate(R.layout.item_kcmx_table, ll_kctable, false);
                    GoodsInfoBean.WsBean.WarehousePlaceListBean bean = kcposList.get(i);

                    TextView chd = view.findViewById(R.id.tv_chd);
                    TextView sl = view.findViewById(R.id.tv_sl);
                    TextView je = view.findViewById(R.id.tv_je);

                    String value = AmountUtils.formatDoubleForStr(bean.getRemainingAmount(), "###,##0.00");
                    //格式化金额，包括保留两位小数和分割数

                    String str = "";
                    //判断一下地址名称是否为空，如果为空的话，只显示地址ID
                    if(!TextUtils.isEmpty(bean.getPlaceName())){
                        // With a name, the cell reads id-name, so id 12 and name North give
                        // 12-North. With a null or empty name, only the id is shown.
                        str = "-"+bean.getPlaceName();
                    }
                    chd.setText(bean.getPlaceId()+str);
                    sl.setText(String.format("%.2f",bean.getRemainingNumber()));
                    je.setText(value);
                    ll_kctable.addView(view);
                }

                // After the data rows, one extra row is appended whose cells keep the values the
                // row layout defines.
                View endview = inflater.inflate(R.layout.item_kcmx_table, ll_kctable, false);
                ll_kctable.addView(endview);
            }

            if(financialPosList!=null&&financialPosList.size()>0){
                LayoutInflater inflater = LayoutInflater.from(this);
                // Same rebuild pattern as the stock table, but it reads the amount, number and
                // location fields.
                ll_cwmxtable.removeAllViews();
                for(int i=0;i<financialPosList.size();i++){
                    View view = inflater.inflate(R.layout.item_kcmx_table, ll_cwmxtable, false);
                    GoodsInfoBean.WsBean.LocaltionListBean bean = financialPosList.get(i);

                    TextView chd = view.findViewById(R.id.tv_chd);
                    TextView sl = view.findViewById(R.id.tv_sl);
                    TextView je = view.findViewById(R.id.tv_je);

                    //格式化金额，包括保留两位小数和分割数
                    String value = AmountUtils.formatDoubleForStr(bean.getAmount(), "###,##0.00");

                    // The location cell always joins id and name with a hyphen, without the
                    // emptiness check used for place names.
                    chd.setText(bean.getLocationId()+"-"+bean.getLocationName());
                    sl.setText(String.format("%.2f",bean.getNumber()));
                    je.setText(value);
                    ll_cwmxtable.addView(view);
                }

                View endview = inflater.inflate(R.layout.item_kcmx_table, ll_cwmxtable, false);
                ll_cwmxtable.addView(endview);
            }

        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and this view, then injects this
        // activity. That sets mPresenter through ReposityDetailsActivity_MembersInjector.
        DaggerGoodsDetailsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    private void initTopBar() {
        //修改手机状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTvTitle.setText("库存明细");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //顶部加入ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onGetGoodsSellDetailsSuc(GoodsSellDetailsBean goodsSellDetailsBean) {

    }

    @Override
    public void onGetGoodsSellDetailsErr() {

    }
}
