/*
 * Activity-scoped data source for a shop's goods sell details. Each call gets the ApiService
 * Retrofit proxy from the injected repository manager and returns its Observable without
 * subscribing to it. Threading, loading and error handling are left to whoever subscribes.
 */
package com.dalvotix.android.mvp.model.goodsdetails;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.company.basesdk.di.scope.ActivityScope;
import com.company.basesdk.integration.IRepositoryManager;
import com.company.basesdk.ui.view.mvp.BaseModel;
import com.dalvotix.android.dao.bean.GoodsSellDetailsBean;
import com.dalvotix.android.http.ApiService;
import com.dalvotix.android.http.entity.Result;
import com.dalvotix.android.mvp.contract.goodsdetails.GoodsDetailsContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class GoodsDetailsModel extends BaseModel implements GoodsDetailsContract.Model {
    @Inject
    public GoodsDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Annotated to run on the ON_PAUSE event of a lifecycle this model is registered with; the
     * body only logs and releases nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    /**
     * The service proxy is looked up through the repository manager on each call rather than kept
     * in a field, and nothing here subscribes, so no request is sent until the caller subscribes.
     */
    @Override
    public Observable<Result<GoodsSellDetailsBean>> getGoodsSellDetails(String shopId, String code, int pageNum, int pageSize) {
        // Arguments go to ApiService unchanged. pageNum and pageSize are not range-checked here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getGoodsSellDetails(shopId, code, pageNum, pageSize);
    }
}
