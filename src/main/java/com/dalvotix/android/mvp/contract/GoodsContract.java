/*
 * Defines the goods screen's MVP pair. The Model offers lookup by barcode or number, keyword
 * search and a place list, each as an Observable. The View receives each result through a callback
 * whose default body does nothing.
 */
package com.dalvotix.android.mvp.contract;

import android.app.Activity;

import com.company.basesdk.ui.view.mvp.IModel;
import com.company.basesdk.ui.view.mvp.IRootView;
import com.dalvotix.android.dao.bean.GoodsInfoBean;
import com.dalvotix.android.dao.bean.GoodsInfoBeanNew;
import com.dalvotix.android.dao.bean.WcPlaceBean;
import com.dalvotix.android.http.entity.ListResult;
import com.dalvotix.android.http.entity.Result;

import io.reactivex.Observable;

import java.util.List;

/**
 * 商品模块
 */
public interface GoodsContract {
    /**
     * Because the callbacks have empty default bodies, a screen overrides only the results it
     * shows; getActivity is the only method declared here without a body.
     */
    interface View extends IRootView {

        Activity getActivity();

        /**
         * 搜索商品结果返回（根据关键字）
         */
        default void onSearchBack(List<GoodsInfoBeanNew> dataList, String name) {}

        /**
         * 根据条码查询商品详情
         */
        default void onGetGoodsInfoSuc(final GoodsInfoBean goodsInfo, String barCode) {}

        default void onPlaceListSuc(List<WcPlaceBean> placeList) {}
    }

    interface Model extends IModel {

        /**
         * 查询商品详情，type 为 0 时按条码查询，否则按编号查询
         */
        Observable<Result<GoodsInfoBean>> getGoodsInfo(String code, String scene, int type, String smmUserLevel);

        /**
         * @param str   关键字
         * @param scene 场景
         */
        Observable<ListResult<GoodsInfoBeanNew>> searchGoods(String str, String scene, String smmUserLevel);

        /**
         * 查询商品货位列表
         */
        Observable<ListResult<WcPlaceBean>> getPlaceList();
    }
}
