/*
 * Implements the goods Model by picking a Retrofit endpoint on ApiService through the injected
 * repository manager and returning its Observable unchanged. getGoodsInfo and searchGoods choose
 * between a plain and an Open-suffixed endpoint based on the user level, and getPlaceList has a
 * single endpoint.
 */
package com.dalvotix.android.mvp.model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.company.basesdk.di.scope.ActivityScope;
import com.company.basesdk.integration.IRepositoryManager;
import com.company.basesdk.ui.view.mvp.BaseModel;
import com.dalvotix.android.dao.bean.GoodsInfoBean;
import com.dalvotix.android.dao.bean.GoodsInfoBeanNew;
import com.dalvotix.android.dao.bean.WcPlaceBean;
import com.dalvotix.android.http.ApiService;
import com.dalvotix.android.http.entity.ListResult;
import com.dalvotix.android.http.entity.Result;
import com.dalvotix.android.mvp.contract.GoodsContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class GoodsModel extends BaseModel implements GoodsContract.Model {
    @Inject
    public GoodsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs on the pause event when this model is registered as a lifecycle observer; it only
     * writes a debug log and frees nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<Result<GoodsInfoBean>> getGoodsInfo(String text, String scene, int type, String smmUserLevel) {
        // Only the exact string "OPEN" sets this flag, and it then selects the plain endpoints.
        // Null or any other value, including "open", selects the Open-suffixed endpoints below.
        boolean scopeUp = "OPEN".equals(smmUserLevel);
        // Type 0 looks up by code. Every other value falls through to the id lookup, so an
        // unexpected type such as 2 or -1 is treated as an id.
        switch (type) {
            case 0:
                if (scopeUp) {
                    return mRepositoryManager
                            .obtainRetrofitService(ApiService.class)
                            .getGoodsInfoByCode(text, scene);
                }
                return mRepositoryManager
                        .obtainRetrofitService(ApiService.class)
                        .getGoodsInfoByCodeOpen(text, scene);

            case 1:
            default:
                if (scopeUp) {
                    return mRepositoryManager
                            .obtainRetrofitService(ApiService.class)
                            .getGoodsInfoById(text, scene);
                }
                return mRepositoryManager
                        .obtainRetrofitService(ApiService.class)
                        .getGoodsInfoByIdOpen(text, scene);
        }
    }

    @Override
    public Observable<ListResult<GoodsInfoBeanNew>> searchGoods(String text, String scene, String smmUserLevel) {
        // Follows the same rule as getGoodsInfo: "OPEN" uses searchGoods, and anything else, null
        // included, uses searchGoodsOpen.
        if ("OPEN".equals(smmUserLevel)) {
            return mRepositoryManager
                    .obtainRetrofitService(ApiService.class)
                    .searchGoods(text, scene);
        }
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .searchGoodsOpen(text, scene);
    }

    @Override
    public Observable<ListResult<WcPlaceBean>> getPlaceList() {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getPlaceList();
    }
}
