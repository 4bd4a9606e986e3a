package com.dalvotix.android.mvp.contract.goodsdetails;

import android.app.Activity;

import com.company.basesdk.ui.view.mvp.IModel;
import com.company.basesdk.ui.view.mvp.IRootView;
import com.dalvotix.android.dao.bean.GoodsSellDetailsBean;
import com.dalvotix.android.http.entity.Result;

import io.reactivex.Observable;

/**
 * 商品信息
 */
public interface GoodsDetailsContract {
    /**
     * Both callbacks are abstract here, unlike GoodsContract. Each view must handle both success
     * and failure of the sales-detail request.
     */
    interface View extends IRootView {
        Activity getActivity();

        /**
         * 销售详情数据成功
         */
        void onGetGoodsSellDetailsSuc(final GoodsSellDetailsBean retVal);

        /**
         * 销售详情数据错误
         */
        void onGetGoodsSellDetailsErr();
    }

    /**
     * pageNum and pageSize are sent as given, with no bounds applied at this layer.
     */
    interface Model extends IModel {

        /**
         * 销售数据页面接口请求
         */
        Observable<Result<GoodsSellDetailsBean>> getGoodsSellDetails(String shopId, String code, int pageNum, int pageSize);
    }
}
