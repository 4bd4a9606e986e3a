/*
 * Implements the home Model. Each method gets ApiService from the injected repository manager and
 * returns that endpoint's Observable, so subscribing, threading and error handling are left to the
 * caller. setStatus is the only method that changes an argument before sending it.
 */
package com.dalvotix.android.mvp.model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.company.basesdk.di.scope.ActivityScope;
import com.company.basesdk.integration.IRepositoryManager;
import com.company.basesdk.ui.view.mvp.BaseModel;
import com.dalvotix.android.dao.bean.FuncBean;
import com.dalvotix.android.dao.bean.HomeInfoBean;
import com.dalvotix.android.dao.bean.SellData;
import com.dalvotix.android.dao.bean.request.SellDataReq;
import com.dalvotix.android.http.ApiService;
import com.dalvotix.android.http.entity.BaseResult;
import com.dalvotix.android.http.entity.ListResult;
import com.dalvotix.android.http.entity.Result;
import com.dalvotix.android.mvp.contract.HomeContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Only logs at debug level on pause; it releases no request or resource here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<ListResult<FuncBean>> getAllFunc() {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getAllFunc();
    }

    @Override
    public Observable<ListResult<FuncBean>> getMyFunc() {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getMyFunc();
    }

    @Override
    public Observable<BaseResult> setStatus(Long funId, int status) {
        // funId is narrowed with intValue. A null id throws NullPointerException, and ids beyond
        // the int range keep only their low 32 bits, so 4294967301 becomes 5. status is forwarded
        // as given.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .setFuncStatus(funId.intValue(), status);
    }

    @Override
    public Observable<Result<HomeInfoBean>> getHomeInfo() {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getHomeInfo();
    }

    @Override
    public Observable<Result<SellData>> getSellSum(SellDataReq params) {
        // params goes to getSellSum unchanged; this layer neither validates nor copies it.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getSellSum(params);
    }
}
