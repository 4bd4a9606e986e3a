/*
 * Hands back the HTTP service's observables unchanged for the scanner's two look-ups, the
 * stocktake-bill check and the barcode query; nothing subscribes here, as ScanPresenter schedules
 * them and handles each result.
 */
package com.dalvotix.android.scan;

import com.dalvotix.android.dao.bean.GoodsInfoBeanNew;
import com.dalvotix.android.net.BaseHttpResult;
import com.dalvotix.android.net.RetrofitUtils;
import com.dalvotix.android.new_mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class ScanModel extends BaseModel implements ScanContract.Model {
    @Override
    public Observable<BaseHttpResult<GoodsList>> infoInclude(String billId, String code) {
        return RetrofitUtils.getHttpService().info_include(billId, code);
    }

    @Override
    public Observable<BaseHttpResult<List<GoodsInfoBeanNew>>> queryBillGoods(String code, String scene) {
        return RetrofitUtils.getHttpService().getGoodsInfoByCodeOpen1(code, scene);
    }
}
