/*
 * Runs the scanner's look-ups by taking an observable from the ScanModel that createModel supplies
 * and composing it with the lifecycle-bound schedulers. It then subscribes a BaseObserver that
 * reports back to the view. Results go to getInfoInclude or getGoodsInfoByCodeOpen. Both onFailure
 * callbacks, and an empty barcode result, go to queryFailed.
 */
package com.dalvotix.android.scan;

import com.dalvotix.android.dao.bean.GoodsInfoBeanNew;
import com.dalvotix.android.net.BaseHttpResult;
import com.dalvotix.android.net.BaseObserver;
import com.dalvotix.android.net.RxSchedulers;
import com.dalvotix.android.new_mvp.BasePresenter;

import java.util.List;

public class ScanPresenter extends BasePresenter<ScanContract.Model, ScanContract.View> {

    @Override
    protected ScanContract.Model createModel() {
        return new ScanModel();
    }

    /**
     * Looks a scanned code up in a stocktake bill. No data counts as no goods found.
     */
    public void infoInclude(String billId, String code) {
        getModel().infoInclude(billId, code)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<GoodsList>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<GoodsList> resultData) {
                        GoodsList goodsList = resultData.getData();
                        // A null data field becomes a fresh GoodsList, so the view never receives
                        // null here, though that object's goods list is still null.
                        getView().getInfoInclude(goodsList != null ? goodsList : new GoodsList());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().queryFailed(errorMsg);
                    }
                });
    }

    /**
     * Looks goods up by a scanned barcode. Finding none is a failure, so the scanner says so and
     * scans again.
     */
    public void queryBillGoods(String code, String scene) {
        getModel().queryBillGoods(code, scene)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<GoodsInfoBeanNew>>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<GoodsInfoBeanNew>> resultData) {
                        List<GoodsInfoBeanNew> list = resultData.getData();
                        // Null and empty lists are handled alike: a reply whose data is [] goes to
                        // queryFailed with the fixed not-found message, never to
                        // getGoodsInfoByCodeOpen.
                        if (list != null && list.size() > 0) {
                            getView().getGoodsInfoByCodeOpen(list);
                        } else {
                            getView().queryFailed("查无此商品，请重新扫描");
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetWorkError) {
                        getView().queryFailed(errorMsg);
                    }
                });
    }
}
