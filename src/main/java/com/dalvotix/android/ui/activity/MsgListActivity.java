/*
 * Message list screen that shows notices from the MessagePresenter in a vertical list, with an
 * empty-state view when none are returned. Dagger builds the component from the app component and
 * this view, then injects the presenter and loading helper. Every onResume asks the presenter for
 * the list, results arrive through onMsgListBack, and tapping a message with a non-empty url opens
 * it in WebActivity.
 */
package com.dalvotix.android.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.ui.view.mvpview.BaseMvpActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalvotix.android.R;
import com.dalvotix.android.dao.bean.MsgBean;
import com.dalvotix.android.di.component.DaggerMessageComponent;
import com.dalvotix.android.mvp.contract.MessageContract;
import com.dalvotix.android.mvp.presenter.MessagePresenter;
import com.dalvotix.android.ui.activity.web.WebActivity;
import com.dalvotix.commonsdk.utils.LoadingUtils;
import com.dalvotix.commonsdk.utils.StringUtils;
import com.dalvotix.commonsdk.utils.widget.adapter.CommonRecyclerAdapter;
import com.dalvotix.commonsdk.utils.widget.adapter.MyViewHolder;

import java.util.ArrayList;

import javax.inject.Inject;

public class MsgListActivity extends BaseMvpActivity<MessagePresenter> implements MessageContract.View {


    @BindView(R.id.rv_msg)
    RecyclerView mRvMsg;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    CommonRecyclerAdapter<MsgBean> mAdapter;

    @Inject
    LoadingUtils mLoadingUtils;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The builder needs both the app component and this view before build; inject fills
        // mPresenter and mLoadingUtils.
        DaggerMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_msg_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTopBar();
        initRecycler();
        mTvHint.setText("暂无消息");
    }

    @Override
    protected void onResume() {
        // The list is requested on every resume, including returns from a web page, and skipped if
        // no presenter was injected.
        if (mPresenter!=null){
            mPresenter.getMsgList(true);
        }
        super.onResume();
    }

    private void initTopBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTvTitle.setText(R.string.title_msg_notice);
    }

    private void initRecycler() {
        mRvMsg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvMsg.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter starts with an empty list; rows are filled later through convert.
        mAdapter = new CommonRecyclerAdapter<MsgBean>(this, R.layout.item_message, new ArrayList<>()) {
            @Override
            public void convert(MyViewHolder holder, MsgBean bean, int position) {
                holder.setText(R.id.tv_title, bean.getTitle())
                        .setText(R.id.tv_time, bean.getSendTime())
                        .setText(R.id.tv_title_content, bean.getText());
                holder.setOnItemClickListener(v -> {
                    // The item is read by its adapter position at click time, so the tap follows
                    // rows that have moved since binding.
                    MsgBean msg = getData().get(holder.getAdapterPosition());
                    // A message with no url does nothing when tapped.
                    if (!StringUtils.isEmpty(msg.getUrl())) {
                        WebActivity.actionStart(MsgListActivity.this.getActivity(), msg.getUrl(), false);
                    }
                });
            }
        };
        mRvMsg.setAdapter(mAdapter);
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        finish();
    }

    @Override
    public void onMsgListBack(ArrayList<MsgBean> list) {
        // The empty view shows only for an empty list; the list is handed to the adapter in both
        // cases.
        if (list.size() == 0) {
            mLlEmpty.setVisibility(View.VISIBLE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
        }
        mAdapter.addAllC(list);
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
    public Activity getActivity() {
        // Supplies this activity as the context the item click passes to WebActivity.
        return this;
    }
}
