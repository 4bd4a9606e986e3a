package com.dalvotix.android.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.ui.view.mvpview.BaseMvpFragment;
import com.company.basesdk.utils.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvotix.android.R;
import com.dalvotix.android.dao.FuncDao;
import com.dalvotix.android.dao.bean.FuncBean;
import com.dalvotix.android.dao.bean.HomeInfoBean;
import com.dalvotix.android.dao.bean.SellData;
import com.dalvotix.android.dao.bean.ShopBean;
import com.dalvotix.android.dao.bean.request.SellDataReq;
import com.dalvotix.android.di.component.DaggerHomeComponent;
import com.dalvotix.android.http.BaseApi;
import com.dalvotix.android.http.cookie.persistence.SharedPrefsCookiePersistor;
import com.dalvotix.android.mvp.contract.HomeContract;
import com.dalvotix.android.mvp.presenter.HomePresenter;
import com.dalvotix.android.ui.activity.FuncManageActivity;
import com.dalvotix.android.ui.activity.MsgListActivity;
import com.dalvotix.android.ui.activity.web.WebActivity;
import com.dalvotix.android.ui.process_allot.ProcessAllotOrderActivity;
import com.dalvotix.android.utils.BaseTools;
import com.dalvotix.android.utils.MyUtils;
import com.dalvotix.android.utils.StringUrlUtils;
import com.dalvotix.commonsdk.dao.SpManager;
import com.dalvotix.commonsdk.utils.LoadingUtils;
import com.dalvotix.commonsdk.utils.StringUtils;
import com.dalvotix.commonsdk.utils.widget.adapter.CommonRecyclerAdapter;
import com.dalvotix.commonsdk.utils.widget.adapter.MyViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Cookie;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Fragment-首页
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.rv_menu)
    RecyclerView mRvMenu;

    @BindView(R.id.rl_unread_msg)
    RelativeLayout mRlUnreadMsg;

    @BindView(R.id.tv_unread)
    TextView mTvUnread;

    @BindView(R.id.tv_more_func)
    TextView mTvMoreFunc;
    @BindView(R.id.tv_value_sell)
    TextView mTvValueSell;
    @BindView(R.id.tv_value_people)
    TextView mTvValuePeople;
    @BindView(R.id.tv_value_order)
    TextView mTvValueOrder;
    @BindView(R.id.tv_value_movable)
    TextView mTvValueMovable;
    @BindView(R.id.rl_sell_data)
    RelativeLayout mRlSellData;
    @BindView(R.id.more_rl)
    RelativeLayout more_rl;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.card_view)
    CardView cardView;
    @Inject
    LoadingUtils mLoadingUtils;
    @Inject
    FuncDao mFuncDao;

    CommonRecyclerAdapter<FuncBean> mAdapter;
    int mUnReadCount = 0;

    Unbinder unbinder;

    /**
     * Every step below dereferences bound view fields, so the ButterKnife bindings must already be
     * in place.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        initClick();
        initRecycler();
        initPullRefresh();
    }

    /**
     * 下拉刷新，上拉加载更多相关
     */
    private void initPullRefresh() {
        // Load-more is off, so only a pull-down reloads, and it goes through getNewData with the
        // loading indicator shown.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getNewData(true);
            }
        });
    }

    private void initClick() {
        mRlUnreadMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MsgListActivity.class));
            }
        });
        mTvMoreFunc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FuncManageActivity.class);
                startActivity(intent);
            }
        });

        mRlSellData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is appended directly to BaseApi's base URL. Icons and menu URLs use
                // MyUtils' base URL instead.
                WebActivity.actionStart(getActivity(), BaseApi.getBaseUrl(getActivity()) + "#/realTimeSale");
            }
        });
    }

    /**
     * Two-level menu: each outer row is one group FuncBean with a 3-column grid of its child
     * FuncBeans. The outer list starts empty and is filled through addAllC.
     */
    private void initRecycler() {
        mRvMenu.setLayoutManager(MyUtils.getNoScrollManager(getActivity()));
        mAdapter = new CommonRecyclerAdapter<FuncBean>(getActivity(), R.layout.item_menu_list, new ArrayList()) {
            @Override
            public void convert(MyViewHolder groupHolder, FuncBean groupBean, int groupPosition) {
                groupHolder.setText(R.id.tv_title_group, groupBean.getName());
                // Groups whose children are null or empty get only their title and no child grid.
                if (groupBean.getFuncBeans() != null && groupBean.getFuncBeans().size() > 0) {
                    groupHolder.setRvGv(R.id.rv_menu_child, getActivity(), 3, new CommonRecyclerAdapter<FuncBean>(getActivity(), R.layout.item_menu, groupBean.getFuncBeans()) {
                        @Override
                        public void convert(MyViewHolder holder, FuncBean bean, int childPosition) {
                            holder.itemView.setVisibility(View.VISIBLE);
                            //首页POS对接后 隐藏折扣入口
                            if (BaseTools.isYunPos()) {
                                // When BaseTools.isYunPos() is true, only the entry whose URL is
                                // exactly "/#/discount" is set to GONE.
                                if (!TextUtils.isEmpty(bean.getUrl()) && bean.getUrl().equals("/#/discount")) {
                                    holder.itemView.setVisibility(View.GONE);
                                }
                            }
                            // Icon paths are joined with "/", e.g. icon "img/a.png" becomes
                            // "<base>/img/a.png".
                            String iconUrl = MyUtils.getBaseUrl(getActivity()) + "/" + bean.getIcon();
                            holder.setText(R.id.tv_title, bean.getName()).setImageUrl(R.id.iv_logo, iconUrl);
                            // Status 2 entries are shown grey (#BBBBBB) and their clicks are
                            // ignored below. All other statuses use #333333.
                            if (bean.getStatus() == 2) {
                                holder.setTextViewColor(R.id.tv_title, Color.parseColor("#BBBBBB"));
                            } else {
                                holder.setTextViewColor(R.id.tv_title, Color.parseColor("#333333"));
                            }

                            holder.setOnItemClickListener(new MyViewHolder.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view) {
                                    // The clicked item is read by adapter position at click time.
                                    // The status check below uses the bean captured when the item
                                    // was bound.
                                    FuncBean clickedBean = getData().get(holder.getAdapterPosition());
                                    LogUtils.warnInfo("setOnItemClickListener-------name:" + clickedBean.getName() + ",url:" + clickedBean.getUrl());
                                    // This entry opens a native screen before the status-2 check
                                    // and the URL handling, so it is reachable even when greyed.
                                    if ("加工转码".equals(clickedBean.getName())) {
                                        ProcessAllotOrderActivity.gotoProcessAllotOrderActivity(getActivity());
                                        return;
                                    }
                                    if (bean.getStatus() == 2) {
                                        return;
                                    }
                                    // Entries with an empty URL do nothing on click.
                                    if (!StringUtils.isEmpty(clickedBean.getUrl())) {
                                        String url;
                                        // URLs accepted by StringUrlUtils.havaInventory are
                                        // replaced by BaseApi's base URL plus "inventory". Any
                                        // other URL is appended to MyUtils' base URL.
                                        if (StringUrlUtils.havaInventory(clickedBean.getUrl())) {
                                            url = BaseApi.getBaseUrl(getActivity()) + "inventory";
                                        } else {
                                            url = MyUtils.getBaseUrl(getActivity()) + clickedBean.getUrl();
                                        }
                                        WebActivity.actionStart(getActivity(), url);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        };
        mRvMenu.setAdapter(mAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The menu is first filled from the locally stored function list. onResume then requests
        // it from the server. The cookie loop only logs cookie names.
        showDbFunc();
        List<Cookie> cookies = new SharedPrefsCookiePersistor(getActivity()).loadAll();
        for (Cookie cookie : cookies) {
            LogUtils.warnInfo("cookie------" + cookie.name());
        }
    }

    /**
     * 销售数据回调
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onSellDataBack(SellData sellData) {
        // The views are null once the bindings are cleared in onDestroyView; the reply is dropped.
        if (mRefreshLayout == null) {
            return;
        }
        // The refresh is finished before the null check, so the spinner stops even when sellData
        // is null and the previous values stay shown.
        mRefreshLayout.finishRefresh();
        if (sellData != null) {
            mTvValueSell.setText(String.valueOf(sellData.getItemValue()));
            mTvValuePeople.setText(String.valueOf(sellData.getGrossProfitOnSales()));
            mTvValueOrder.setText(String.valueOf(sellData.getPassengerFlow()));
            mTvValueMovable.setText(String.valueOf(sellData.getMovablePin()));
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
    }



    private void showDbFunc() {
        List<FuncBean> dbList = mFuncDao.queryAll();
        // With no stored rows nothing is added and the current list stays.
        if (dbList.size() > 0) {
            fillFuncListDb(dbList);
        }
    }

    private void getNewData(boolean isShowLoading) {
        // Skipped while no presenter is injected. The result arrives in onHomeInfo.
        if (mPresenter != null) {
            mPresenter.requestHomeInfo(isShowLoading);
        }
    }

    private void getSellData(ShopBean shopBean) {
        if (mPresenter != null) {
            SellDataReq sellDataReq = new SellDataReq();
            // Only the shop id is sent. The reply arrives in onSellDataBack.
            sellDataReq.setShopId(shopBean.getShopId());
            mPresenter.getSellData(sellDataReq);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onHomeInfo(HomeInfoBean homeInfoBean, boolean isShowLoading) {

        if (homeInfoBean == null) {
            return;
        }
        // A null function list becomes empty, so the insert and filtering below never see null.
        if (homeInfoBean.getFuncList() == null) {
            homeInfoBean.setFuncList(new ArrayList<FuncBean>());
        }
        // Stored before fillFuncList, which removes entries from this same list in place.
        // fillFuncListDb filters again when reading back.
        mFuncDao.insertData(homeInfoBean.getFuncList());
        fillFuncList(homeInfoBean.getFuncList());
        // mTvUnread is null once the bindings are cleared in onDestroyView.
        if (mTvUnread != null) {
            mUnReadCount = homeInfoBean.getUnreadCount();
            if (mUnReadCount > 0) {
                mTvUnread.setVisibility(View.VISIBLE);
                mTvUnread.setText(String.valueOf(homeInfoBean.getUnreadCount()));
            } else {
                mTvUnread.setVisibility(View.GONE);
            }
        }
        ShopBean shopBean = homeInfoBean.shop;
        SpManager spManager = SpManager.getInstance(getActivity());
        // The CPOS status is saved only when non-empty, so an empty value keeps the previously
        // stored one.
        if (shopBean != null && !TextUtils.isEmpty(shopBean.getCposStatus())) {
            spManager.put("CposStatus", shopBean.getCposStatus());
        }
        // The views below are null once the bindings are cleared in onDestroyView.
        if (cardView == null) {
            return;
        }
        //cpos接入状态 ”OPEN”已开通
        if (shopBean != null && !TextUtils.isEmpty(shopBean.getCposStatus()) && "OPEN".equals(shopBean.getCposStatus())) {
            // Only an "OPEN" shop requests sales data and shows the card, the unread row and the
            // more row.
            getSellData(shopBean);

            cardView.setVisibility(View.VISIBLE);
            mRlUnreadMsg.setVisibility(View.VISIBLE);
            more_rl.setVisibility(View.VISIBLE);
        } else {
            // No sales request is made on this branch, so the refresh is ended here rather than in
            // onSellDataBack.
            mRefreshLayout.finishRefresh();

            cardView.setVisibility(View.GONE);
            mRlUnreadMsg.setVisibility(View.GONE);
            more_rl.setVisibility(View.GONE);
        }

    }

    private void fillFuncList(List<FuncBean> list) {
        //筛选过滤后直接添加数据
        filterList(list);
        // Each group's children are sorted first, then filtered in place. Null entries and groups
        // with null children are left untouched; a group left with no function is dropped.
        Iterator<FuncBean> groups = list.iterator();
        while (groups.hasNext()) {
            FuncBean group = groups.next();
            if (group == null || group.getFuncBeans() == null) {
                continue;
            }
            List<FuncBean> children = group.getFuncBeans();
            if (children.size() > 0) {
                //排序
                MyUtils.sortList(children);
                filterList(children);
            }
            if (children.isEmpty()) {
                groups.remove();
            }
        }
        mAdapter.addAllC(list);
    }

    /**
     * 过滤 去除状态为1(已关闭)、9 及 app为1、2的数据
     */
    public void filterList(List<FuncBean> list) {
        // Removes entries in place through the iterator, so the caller's list shrinks and must be
        // modifiable. E.g. status [0, 9, 2] with app [0, 0, 3] keeps the first and third.
        Iterator<FuncBean> iter = list.iterator();
        while (iter.hasNext()) {
            FuncBean childBean = iter.next();
            if (childBean.getStatus() == 1 || childBean.getStatus() == 9 || childBean.getApp() == 1 || childBean.getApp() == 2) {
                iter.remove();
            }
        }
    }

    /**
     * 先将pid=0的父类筛选出来
     * 再将pid为父类id的子模块添加到父类中
     */
    private void fillFuncListDb(List<FuncBean> dbList) {
        //筛选过滤后直接添加数据
        filterList(dbList);
        // Rebuilds groups from flat rows. E.g. {id 1, pid 0}, {id 5, pid 1, status 0} and {id 6,
        // pid 1, status 2} give group 1 holding only child 5. Parents without an enabled child are
        // dropped.
        List<FuncBean> list = new ArrayList<>();
        for (FuncBean fatherBean : dbList) {
            if (fatherBean.getPid() == 0) {
                List<FuncBean> children = new ArrayList<>();
                //循环将子类添加到父类中
                for (FuncBean childBean : dbList) {
                    //0：启用状态
                    if (childBean.getStatus() == 0) {
                        if (childBean.getPid() == fatherBean.getId()) {
                            children.add(childBean);
                        }
                    }
                }
                if (children.size() > 0) {
                    //排序
                    MyUtils.sortList(children);
                    // The parent bean from dbList is reused, and its child list is replaced.
                    fatherBean.setFuncBeans(children);
                    list.add(fatherBean);
                }
            }
        }
        mAdapter.addAllC(list);
    }

    /**
     * 模块开关、排序变化时更新首页模块
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "updateFunc")
    private void updateFunc(String state) {
        // Event-bus handler on the main thread. "switch" reloads from the server, "sort" rereads
        // the database, and any other value only logs.
        LogUtils.warnInfo("updateFunc-------" + state);
        if (state.equals("switch")) {
            //远程获取数据刷新一次
            getNewData(true);
        } else if (state.equals("sort")) {
            //直接从本地读取已排序数据 刷新
            showDbFunc();
        }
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
    public void onResume() {
        super.onResume();
        // Reloads from the server on every resume, with loading shown.
        getNewData(true);

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onError() {
        // Only stops the refresh spinner, if the view is still bound. The displayed data is kept.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binder is kept so onDestroyView can clear the view fields.
        unbinder = ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws IllegalStateException, so this must run once per bind.
        unbinder.unbind();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_2;
    }

}
