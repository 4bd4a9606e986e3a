/*
 * Defines the home screen's MVP pair. The Model fetches the full and personal menu lists, sets or
 * clears a menu entry's saved state, and loads the home summary and sales totals. The View gets
 * each result through its own callback, and every callback except getActivity has an empty default
 * body.
 */
package com.dalvotix.android.mvp.contract;

import android.app.Activity;

import com.company.basesdk.ui.view.mvp.IModel;
import com.company.basesdk.ui.view.mvp.IRootView;
import com.dalvotix.android.dao.bean.FuncBean;
import com.dalvotix.android.dao.bean.HomeInfoBean;
import com.dalvotix.android.dao.bean.SellData;
import com.dalvotix.android.dao.bean.request.SellDataReq;
import com.dalvotix.android.http.entity.BaseResult;
import com.dalvotix.android.http.entity.ListResult;
import com.dalvotix.android.http.entity.Result;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 首页
 */
public interface HomeContract {
    interface View extends IRootView {
        Activity getActivity();

        /**
         * Takes no arguments, so the View learns only that something failed, not which request it
         * was or why.
         */
        default void onError() {}

        /**
         * 首页信息返回
         */
        default void onHomeInfo(HomeInfoBean data, boolean isOnlyBill) {}

        /**
         * 全部菜单返回
         */
        default void onAllFuncBack(ArrayList<FuncBean> data) {}

        /**
         * 我的菜单返回
         */
        default void onGetMyFuncBack(ArrayList<FuncBean> data) {}

        /**
         * 设置/取消
         */
        default void onSetStatusBack() {}

        /**
         * 销售数据返回
         */
        default void onSellDataBack(SellData data) {}
    }

    interface Model extends IModel {

        /**
         * 全部菜单
         */
        Observable<ListResult<FuncBean>> getAllFunc();

        /**
         * 我的菜单
         */
        Observable<ListResult<FuncBean>> getMyFunc();

        /**
         * 设置、取消收藏
         *
         * @param funId  功能id
         * @param status 收藏状态
         */
        Observable<BaseResult> setStatus(Long funId, int status);

        Observable<Result<HomeInfoBean>> getHomeInfo();

        /**
         * The caller builds the filter as a SellDataReq, and HomeModel passes it on unchanged.
         */
        Observable<Result<SellData>> getSellSum(SellDataReq params);
    }
}
