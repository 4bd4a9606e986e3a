package com.dalvotix.android.scan;

import com.dalvotix.android.dao.bean.GoodsInfoBeanNew;
import com.dalvotix.android.net.BaseHttpResult;
import com.dalvotix.android.new_mvp.IModel;
import com.dalvotix.android.new_mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * The scanner's look-ups: goods of a stocktake bill, and goods by barcode for a transcode bill.
 */
public interface ScanContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<GoodsList>> infoInclude(String billId, String code);

        Observable<BaseHttpResult<List<GoodsInfoBeanNew>>> queryBillGoods(String code, String scene);
    }

    interface View extends IView {
        void getInfoInclude(GoodsList goodsList);

        void getGoodsInfoByCodeOpen(List<GoodsInfoBeanNew> goodsInfoBeanNews);

        void queryFailed(String errorMessage);
    }
}
