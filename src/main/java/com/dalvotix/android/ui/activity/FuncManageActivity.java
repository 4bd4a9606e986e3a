/*
 * Shows the function groups and lets the user switch each function on or off and drag functions
 * into a new order within their group. initData reads the stored records from FuncDao. If none are
 * stored, it asks the presenter through getAllFunc, and onAllFuncBack stores the result and then
 * shows it. fillFuncList builds the two levels, top groups and their children, and fills an outer
 * list that does not scroll; each of its rows holds an inner draggable list. A switch change goes
 * to the presenter; the end of a drag saves the new order through the DAO and posts an
 * "updateFunc" event.
 */
package com.dalvotix.android.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.ui.view.mvpview.BaseMvpActivity;
import com.company.basesdk.utils.LogUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalvotix.android.R;
import com.dalvotix.android.dao.FuncDao;
import com.dalvotix.android.dao.bean.FuncBean;
import com.dalvotix.android.di.component.DaggerHomeComponent;
import com.dalvotix.android.mvp.contract.HomeContract;
import com.dalvotix.android.mvp.presenter.HomePresenter;
import com.dalvotix.android.ui.activity.web.WebActivity;
import com.dalvotix.android.utils.MyUtils;
import com.dalvotix.commonsdk.utils.LoadingUtils;
import com.dalvotix.commonsdk.utils.StringUtils;
import com.dalvotix.commonsdk.utils.ToastUtil;
import com.dalvotix.commonsdk.utils.imageload.ImageLoad;
import com.dalvotix.commonsdk.utils.widget.adapter.CommonRecyclerAdapter;
import com.dalvotix.commonsdk.utils.widget.adapter.MyViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * 功能管理
 */
public class FuncManageActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_func)
    RecyclerView mRvFunc;

    /**
     * Filled by setupActivityComponent; it backs the showLoading and hideLoading view callbacks.
     */
    @Inject
    LoadingUtils mLoadingUtils;

    //——————————————————————————————————————————————————————————————————————————————————————————————————
    //————————————————————————一些方法———————————————————————————————————————————————————————————————————
    //——————————————————————————————————————————————————————————————————————————————————————————————————
    @Override
    public void initView(Bundle savedInstanceState) {
        initTopBar();
        initRecycler();

    }

    /**
     * Outer adapter with one row per function group. It starts empty, and fillFuncList or
     * onAllFuncBack fill it through addAllC.
     */
    CommonRecyclerAdapter<FuncBean> mAdapter;

    private void initRecycler() {
        //禁止滚动
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvFunc.setLayoutManager(layoutManager);
        mAdapter = new CommonRecyclerAdapter<FuncBean>(getActivity(), R.layout.item_menu_list_func, new ArrayList<FuncBean>()) {
            @Override
            public void convert(final MyViewHolder holder, FuncBean bean, int position) {
                // Every group row shows its title. Only a group with at least one child gets the
                // inner draggable list, and fillFuncList already drops groups with no children.
                holder.setText(R.id.tv_title_group, bean.getName());
                //功能展示
                if (bean.getFuncBeans() != null && bean.getFuncBeans().size() > 0) {
                    //功能列表

                    holder.setRvVerticalDrag(R.id.rv_menu_child, FuncManageActivity.this.getActivity(),
                            new BaseItemDraggableAdapter<FuncBean, BaseViewHolder>(R.layout.item_menu_manage, bean.getFuncBeans()) {
                                @Override
                                protected void convert(BaseViewHolder helper, FuncBean childBean) {
                                    //标题
                                    helper.setText(R.id.tv_title, childBean.getName());
                                    //图标
                                    ImageView logoView = helper.getView(R.id.iv_logo);
                                    // Icon paths are relative, so they are joined to
                                    // MyUtils.getBaseUrl.
                                    ImageLoad.loadUrl(mContext, logoView, MyUtils.getBaseUrl(FuncManageActivity.this) + childBean.getIcon());
                                    //勾选 (the listener of the row's earlier item is removed first)
                                    helper.setOnCheckedChangeListener(R.id.sc_select, null);
                                    // Status 0 or 2 shows as on; any other status, for example 1,
                                    // shows as off.
                                    helper.setChecked(R.id.sc_select, childBean.getStatus() == 0 || childBean.getStatus() == 2);
                                    // Status 2 rows are greyed out and their switch is disabled.
                                    // The else branch resets both, because the view may be a
                                    // recycled one that last showed a status 2 item.
                                    Switch scView = helper.getView(R.id.sc_select);
                                    if (childBean.getStatus() == 2) {
                                        //必选
                                        helper.setTextColor(R.id.tv_title, Color.parseColor("#BBBBBB"));
                                        scView.setEnabled(false);
                                    } else {
                                        helper.setTextColor(R.id.tv_title, Color.parseColor("#333333"));
                                        scView.setEnabled(true);
                                    }
                                    // Set only after setChecked, so that binding the state does
                                    // not fire a listener and send a change nobody made. The
                                    // listener left from the view's earlier item would otherwise
                                    // run on that item.
                                    helper.setOnCheckedChangeListener(R.id.sc_select, new CompoundButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                            // The item is read at the holder's current adapter
                                            // position, not from the childBean bound here, so it
                                            // follows any reordering done by drags.
                                            FuncBean itemFunc = getData().get(helper.getAdapterPosition());

                                            // The switch state is inverted into the value sent: on
                                            // sends 0, off sends 1.
                                            mPresenter.setMyFunc(itemFunc.getId(), !isChecked ? 1 : 0);
                                        }
                                    });
                                }
                            }, new MyOnItemDragListener(bean.getFuncBeans()), mOnItemClickListener);

                }
            }
        };
        mRvFunc.setAdapter(mAdapter);


    }

    private void initTopBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The back icon just finishes the activity.
        mTvTitle.setText(R.string.title_sel_func);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        //从本地获取功能
        showDbFunc();
    }

    @Inject
    FuncDao mFuncDao;

    /**
     * 展示本地数据
     */
    private void showDbFunc() {
        // An empty table is the only case that triggers a network request; otherwise the stored
        // rows are shown without a fetch.
        List<FuncBean> all = mFuncDao.queryAll();
        //如果本地数据为0 请求网络
        if (all.size() == 0) {
            getNewData();
        } else {
            fillFuncList(all);

        }

    }

    /**
     * 填充保存好的数据
     *
     * @param all
     */
    private void fillFuncList(List<FuncBean> all) {
        //应用
        for (Iterator<FuncBean> iterator = all.iterator(); iterator.hasNext(); ) {
            // Records with status 9 or app == 1 are removed from the passed list itself, so the
            // caller's list shrinks too.
            FuncBean next = iterator.next();
            if (next.getStatus() == 9 || next.getApp() == 1) {
                iterator.remove();
            }
        }
        //第一级:功能组
        ArrayList<FuncBean> funcGrouplist = new ArrayList<>();
        for (FuncBean group : all) {
            // Only records with pid 0 act as groups. A child belongs to the group whose id equals
            // its pid: for example, a group with id 5 collects every record with pid 5.
            if (group.getPid() != 0) {
                continue;
            }
            //第二级：功能
            ArrayList<FuncBean> funclist = new ArrayList<>();
            for (FuncBean second : all) {
                if (second.getPid() == group.getId()) {
                    funclist.add(second);
                }
            }
            // Groups with no children are not added at all. The children are sorted by
            // MyUtils.sortList before they are attached.
            if (funclist.size() <= 0) {
                continue;
            } else {
                MyUtils.sortList(funclist);
            }
            //关联
            group.setFuncBeans(funclist);
            // The group object is the same instance that holds its children in funcBeans, and the
            // inner adapter reads them from there.
            funcGrouplist.add(group);
        }

        mAdapter.addAllC(funcGrouplist);
    }

    private void getNewData() {
        // With no presenter, no request is made and the list stays empty.
        if (mPresenter != null) {
            mPresenter.getAllFunc();
        }
    }

    /**
     * 必须覆写，才能生效
     *
     * @param appComponent
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component and injects mPresenter, mFuncDao and mLoadingUtils; these
        // fields stay null until this runs.
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    //——————————————————————————————————————————————————————————————————————————————————————————————————
    //————————————————————————回调———————————————————————————————————————————————————————————————————
    //——————————————————————————————————————————————————————————————————————————————————————————————————
    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.showToast(this, message);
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
    public void onSetStatusBack() {
        // Posted with the same "updateFunc" tag as the drag-end event, so subscribers tell the two
        // apart by the payload, "switch" or "sort".
        EventBus.getDefault().post("switch", "updateFunc");
    }

    /**
     * Stores the data before filling the list, because fillFuncList removes filtered records from
     * this same list. A null result fills the list with an empty one instead.
     */
    @Override
    public void onAllFuncBack(ArrayList<FuncBean> datas) {
        if (datas != null) {
            //更新本地数据
            mFuncDao.insertData(datas);
            //更新UI
            fillFuncList(datas);
        } else {
            mAdapter.addAllC(new ArrayList<FuncBean>());
        }

    }

    //——————————————————————————————————————————————————————————————————————————————————————————————————
    //————————————————————————事件监听—————————————————————————————————————————————————————————————————
    //——————————————————————————————————————————————————————————————————————————————————————————————————
    BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


            // The adapter here is the inner draggable adapter that was clicked, so position
            // indexes that group's children.
            FuncBean bean = (FuncBean) adapter.getData().get(position);

            LogUtils.warnInfo("setOnItemClickListener-------name:" + bean.getName() + ",url:" + bean.getUrl());
            // Status 2 items ignore clicks. Items with an empty url do nothing; the others open
            // WebActivity with the base url joined to their relative url.
            if (bean.getStatus() == 2) {
                return;
            }
            if (!StringUtils.isEmpty(bean.getUrl())) {
                WebActivity.actionStart(getActivity(), (MyUtils.getBaseUrl(FuncManageActivity.this) + bean.getUrl()));
            }


        }
    };


    /**
     * One instance per group row, each bound to that group's child list.
     */
    class MyOnItemDragListener implements OnItemDragListener {

        List<FuncBean> mFuncBeans;

        public MyOnItemDragListener(List<FuncBean> funcBeans) {
            this.mFuncBeans = funcBeans;
        }

        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = (BaseViewHolder) viewHolder;
            // Greys the row while it is being dragged; onItemDragEnd sets it back to white.
            holder.setBackgroundColor(R.id.rl_root, Color.parseColor("#cccccc"));
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {


        }

        /**
         * The order is saved only when the drag ends, not during moves. doSort gets the whole
         * child list as it stands after the drag, and then the "sort" event is posted.
         */
        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = (BaseViewHolder) viewHolder;
            holder.setBackgroundColor(R.id.rl_root, Color.WHITE);

            mFuncDao.doSort(mFuncBeans);
            //发出排序事件
            EventBus.getDefault().post("sort", "updateFunc");

        }
    }

    @Override
    public Activity getActivity() {
        // Used as the Context for the layout manager, the adapters and WebActivity.
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_func_manage;
    }
}
