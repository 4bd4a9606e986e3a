/*
 * Shows a paged list of stock movement records for one goods item, fetched through the presenter's
 * sell-details request. initData reads the shop id from user preferences and the goods JSON saved
 * under GoodsInfoNewActivity.GOODSMSG, uses the barcode as the goods id and requests page 1.
 * Pull-to-refresh requests page 1 again, and load-more requests the next page. Results arrive in
 * onGetGoodsSellDetailsSuc, which merges pages into datas, passes them to the adapter and turns
 * load-more on or off. pageNum is the shared state that tells that callback whether to replace or
 * append.
 */
package com.dalvotix.android.ui.activity.goodsdetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.ui.view.mvpview.BaseMvpActivity;
import com.company.basesdk.utils.DataHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvotix.android.R;
import com.dalvotix.android.dao.bean.GoodsInfoBean;
import com.dalvotix.android.dao.bean.GoodsSellDetailsBean;
import com.dalvotix.android.di.component.DaggerGoodsDetailsComponent;
import com.dalvotix.android.mvp.contract.goodsdetails.GoodsDetailsContract;
import com.dalvotix.android.mvp.presenter.goodsdetails.GoodsDetailsPresenter;
import com.dalvotix.android.ui.activity.GoodsInfoNewActivity;
import com.dalvotix.android.utils.AmountUtils;
import com.dalvotix.android.utils.UserHelper;
import com.dalvotix.commonsdk.utils.LoadingUtils;
import com.dalvotix.commonsdk.utils.widget.adapter.CommonRecyclerAdapter;
import com.dalvotix.commonsdk.utils.widget.adapter.MyViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SanJiMingXiActivity extends BaseMvpActivity<GoodsDetailsPresenter> implements GoodsDetailsContract.View {


    public static String GOODSID_CODE = "goodsid_code";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_spmx)
    RecyclerView rv_spmx;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Supplied by SanJiMingXiActivity_MembersInjector during setupActivityComponent, so
     * showLoading and hideLoading depend on that injection having run.
     */
    @Inject
    LoadingUtils mLoadingUtils;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @OnClick(R.id.iv_back)
    void onBackClick(){
        finish();
    }

    public static void actionStart(Activity thisActivity,String goodId){
        Intent intent = new Intent(thisActivity, SanJiMingXiActivity.class);
        intent.putExtra(GOODSID_CODE,goodId);
        thisActivity.startActivity(intent);
    }

    GoodsInfoBean  goodsInfoBean = null;
    /**
     * Request parameters kept across calls. curShopId and goodId are set once in initData and
     * reused by refresh and load-more. pageNum is the page last requested.
     */
    String curShopId = "";
    String goodId = "";
    int pageNum = 1;
    int pageSize = 20;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_san_ji_ming_xi;
    }
    /**
     * All rows loaded so far. After a first page it refers to the response's own list, and later
     * pages are appended to that same list.
     */
    List<GoodsSellDetailsBean.ListBean> datas;
    CommonRecyclerAdapter<GoodsSellDetailsBean.ListBean> adapter;
    @Override
    public void initView(Bundle savedInstanceState) {
        initTopBar();
        //设置rv
        datas = new ArrayList<>();
        // Rows render from the adapter's own list, which starts empty and is filled by addAllC in
        // the success callback.
        adapter = new CommonRecyclerAdapter<GoodsSellDetailsBean.ListBean>(this, R.layout.item_spmx_table,new ArrayList<>()) {
            @Override
            public void convert(MyViewHolder holder, GoodsSellDetailsBean.ListBean listBean, int position) {
                GoodsSellDetailsBean.ListBean.InoutInfoBean inoutInfoBean = listBean.getInoutInfo();
                // The change count is cast to int, which truncates toward zero, so 3.9 shows as
                // +3. The sign comes from that int and the digits from its absolute value.
                int qsnum = (int) inoutInfoBean.getModifiedNumber();

                // The amount keeps its sign in qs, and only the absolute value is formatted. So
                // -1200 becomes a minus sign followed by the formatted 1200.
                double qs = inoutInfoBean.getModifiedTotalAmount();
                double aqs =   Math.abs(qs);
                holder.setText(R.id.tv_fssl, qsnum>=0?"+"+Math.abs(qsnum):"-"+Math.abs(qsnum));
                holder.setText(R.id.tv_fsje, qs>=0?"+"+AmountUtils.formatDoubleForStr(aqs, "###,##0.00"):"-"+AmountUtils.formatDoubleForStr(aqs, "###,##0.00"));

                // Row numbers are 1-based, taken from the adapter position.
                holder.setText(R.id.tv_xh, (position+1)+"");
                holder.setText(R.id.tv_jzsj,inoutInfoBean.getModifyTime());
                holder.setText(R.id.tv_jcsl,(int)inoutInfoBean.getPresentNumber()+"");

                //设置颜色
                holder.setTextViewColor(R.id.tv_fssl,qsnum>=0?Color.parseColor("#09BB07"):Color.parseColor("#D8433B"));
                // Each cell's color follows the same sign test as its text, so a zero value gets
                // the non-negative color.
                holder.setTextViewColor(R.id.tv_fsje,qs>=0?Color.parseColor("#09BB07"):Color.parseColor("#D8433B"));
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_spmx.setLayoutManager(layoutManager);
        rv_spmx.setAdapter(adapter);

        //设置刷新控件
        refreshLayout.setEnableLoadMore(true);
        // Refresh resets pageNum to 1 before requesting, which makes the success callback replace
        // datas instead of appending to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                pageNum = 1;
                mPresenter.getGoodsSellDetails(curShopId,goodId,pageNum,pageSize);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载更多
                if(datas!=null&&datas.size()>0){
                    // The next page is derived from the rows already held: with 40 rows and
                    // pageSize 20, it asks for page 3. With no rows loaded, it only stops the
                    // load-more animation.
                    pageNum = datas.size()/pageSize+1;
                    mPresenter.getGoodsSellDetails(curShopId,goodId,pageNum,pageSize);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing shop_id falls back to an empty string, which is still sent with every request.
        curShopId = UserHelper.getUserSp(this).getString("shop_id","");
        Gson gson = new Gson();
        try {
            goodsInfoBean    = gson.fromJson(DataHelper.getStringSF(this,GoodsInfoNewActivity.GOODSMSG),GoodsInfoBean.class);
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }

        // Only a parsed record with goods data starts the first request. Otherwise the list stays
        // empty and nothing is requested.
        if(goodsInfoBean!=null&&goodsInfoBean.getGoods()!=null){
            goodId = goodsInfoBean.getGoods().getBarcode();
            mPresenter.getGoodsSellDetails(curShopId,goodId,pageNum,pageSize);
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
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

        mTvTitle.setText("三级明细");

    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {
        mLoadingUtils.showLoading();
    }

    @Override
    public void hideLoading() {
        // Besides hiding the loading dialog, it ends both refresh-layout animations, so whichever
        // gesture started the request stops spinning.
        mLoadingUtils.hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onGetGoodsSellDetailsSuc(GoodsSellDetailsBean goodsSellDetailsBean) {

        // A null body or null list turns load-more off. On the first page it also shows the empty
        // view.
        if(goodsSellDetailsBean ==null||goodsSellDetailsBean.getList()==null){
            refreshLayout.setEnableLoadMore(false);
            if(pageNum==1){
                setNoMsgShow(true);
            }
            return;
        }

        //初始化数据
        List<GoodsSellDetailsBean.ListBean> list = goodsSellDetailsBean.getList();
        // The empty view shows only when page 1 comes back empty. Any other response shows the
        // list.
        setNoMsgShow(pageNum == 1 && list.isEmpty());
        // Page 1 replaces datas with the new list, and later pages append to it, so 20 rows held
        // plus 20 received gives 40.
        if (pageNum > 1) {
            datas.addAll(list);
        } else {
            datas = list;
        }
        adapter.addAllC(datas);

        // A short page, such as 13 rows with pageSize 20, turns load-more off and sets the
        // no-more-data flag. A full page turns load-more back on and clears that flag.
        if (list!= null && list.size() < pageSize) {
            //如果没有足够的数据，则关闭上拉加载更多
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setNoMoreData(false);
        }

    }



    /**
     * Swaps between the empty placeholder and the refresh layout, so only one of them is visible
     * at a time.
     */
    public void setNoMsgShow(boolean isshow){
        if(isshow){
            ll_empty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }else{
            ll_empty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetGoodsSellDetailsErr() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
