/*
 * Loads one page of sell details for a goods code in a shop and hands the result to the view.
 * getGoodsSellDetails takes the request from the model, runs it on an IO thread, shows a loading
 * indicator when subscribed and hides it when the stream ends, and ties the subscription to the
 * view's lifecycle. A response whose code is "SUCCESS" goes to the view; any other code becomes an
 * ApiException and takes the same error path as a network failure.
 */
package com.dalvotix.android.mvp.presenter.goodsdetails;

import android.app.Application;

import com.company.basesdk.di.scope.ActivityScope;
import com.company.basesdk.integration.AppManager;
import com.company.basesdk.ui.view.mvp.BasePresenter;
import com.company.basesdk.utils.LogUtils;
import com.company.basesdk.utils.RxLifecycleUtils;
import com.dalvotix.android.dao.bean.GoodsSellDetailsBean;
import com.dalvotix.android.http.entity.Result;
import com.dalvotix.android.mvp.contract.goodsdetails.GoodsDetailsContract;
import com.dalvotix.commonsdk.http.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class GoodsDetailsPresenter extends BasePresenter<GoodsDetailsContract.Model, GoodsDetailsContract.View> {

    /**
     * Receives failures through ErrorHandleSubscriber.onError; it is set by field injection after
     * the constructor runs, so it is still null inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public GoodsDetailsPresenter(GoodsDetailsContract.Model model, GoodsDetailsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * pageNum and pageSize go to the model unchanged; nothing here checks their range.
     */
    public void getGoodsSellDetails(String shopId, String code, int pageNum, int pageSize) {

        mModel.getGoodsSellDetails(shopId, code, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The view can already be detached when the stream ends, so it is checked
                    // before hideLoading is called.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Result<GoodsSellDetailsBean>>(mErrorHandler) {

                    @Override
                    public void onNext(Result<GoodsSellDetailsBean> result) {
                        // Putting the constant first means a null response code falls into the
                        // else branch instead of throwing.
                        if ("SUCCESS".equals(result.getRespCode())) {
                            mRootView.onGetGoodsSellDetailsSuc(result.getData());
                        } else {
                            // Routing through onError gives a business failure the same handler
                            // call, log line and hideLoading as a transport error.
                            onError(new ApiException(result.getRespCode(), result.getRespMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtils.warnInfo("======================onError");
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }
}
