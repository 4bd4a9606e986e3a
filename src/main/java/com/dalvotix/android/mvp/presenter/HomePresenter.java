/*
 * Loads home-screen data: home info, the function list, a function's status change and sales
 * totals. Each method subscribes the model's Observable on io, delivers results on the main
 * thread, binds to the view lifecycle and treats any respCode other than SUCCESS as an error. Most
 * methods show loading on the main thread at subscription and hide it when the stream ends;
 * requestHomeInfo does so only when asked, and getSellData shows none.
 */
package com.dalvotix.android.mvp.presenter;

import android.app.Application;

import com.company.basesdk.di.scope.ActivityScope;
import com.company.basesdk.integration.AppManager;
import com.company.basesdk.ui.view.mvp.BasePresenter;
import com.company.basesdk.utils.LogUtils;
import com.company.basesdk.utils.RxLifecycleUtils;
import com.dalvotix.android.dao.bean.FuncBean;
import com.dalvotix.android.dao.bean.HomeInfoBean;
import com.dalvotix.android.dao.bean.SellData;
import com.dalvotix.android.dao.bean.request.SellDataReq;
import com.dalvotix.android.http.entity.BaseResult;
import com.dalvotix.android.http.entity.ListResult;
import com.dalvotix.android.http.entity.Result;
import com.dalvotix.android.mvp.contract.HomeContract;
import com.dalvotix.commonsdk.http.ApiException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    /**
     * Set by field injection after the constructor has run, so null inside it.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;


    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {

        super(model, rootView);
    }

    @Override
    public void onStart() {
        LogUtils.warnInfo("============onStart");
        super.onStart();
    }

    /**
     * 获取首页信息,isShow 控制是否显示loading
     */
    public void requestHomeInfo(boolean isShow) {
        // retryWhen sits below the io subscribeOn and above doOnSubscribe, so a retry resubscribes
        // only the request: showLoading runs once, and onError is reached only after the retries
        // are used up.
        mModel.getHomeInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // isShow gates both showLoading here and hideLoading in doFinally, so a silent
                    // refresh leaves the loading state alone.
                    if (isShow) {
                        mRootView.showLoading();//显示下拉刷新的进度条,类似loading框
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .doFinally(() -> {
                    if (mRootView != null && isShow) {
                        mRootView.hideLoading();   //请求网络结束后隐藏loading
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Result<HomeInfoBean>>(mErrorHandler) {

                    @Override
                    public void onNext(Result<HomeInfoBean> result) {
                        if ("SUCCESS".equals(result.getRespCode())) {
                            // isShow is passed along with the data.
                            mRootView.onHomeInfo(result.getData(), isShow);
                        } else {
                            onError(new ApiException(result.getRespCode(), result.getRespMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError reports to the error handler, then the view is told; a
                        // non-SUCCESS code raised in onNext lands here too.
                        super.onError(t);
                        mRootView.onError();
                    }

                });
    }

    /**
     * 获取全部数据
     */
    public void getAllFunc() {
        // This uses the model's getMyFunc, while setMyFuncRefresh reloads the list through
        // getAllFunc.
        mModel.getMyFunc()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();   //请求网络结束后隐藏loading
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListResult<FuncBean>>(mErrorHandler) {

                    @Override
                    public void onNext(ListResult<FuncBean> result) {
                        if ("SUCCESS".equals(result.getRespCode())) {
                            mRootView.onAllFuncBack(result.getData());
                        } else {
                            onError(new ApiException(result.getRespCode(), result.getRespMsg()));
                        }
                    }

                    // super is not called, so failures skip the error handler: the stack trace is
                    // printed and the view gets onError.
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        mRootView.onError();
                    }
                });
    }

    /**
     * 设置功能状态
     *
     * @param funcId
     * @param status
     */
    public void setMyFunc(Long funcId, int status) {
        mModel.setStatus(funcId, status).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();   //请求网络结束后隐藏loading
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {

                    // There is no onError override, so failures and non-SUCCESS codes go only to
                    // the error handler and the view is not called.
                    @Override
                    public void onNext(BaseResult result) {
                        if ("SUCCESS".equals(result.getRespCode())) {
                            mRootView.onSetStatusBack();
                        } else {
                            onError(new ApiException(result.getRespCode(), result.getRespMsg()));
                        }
                    }
                });
    }

    /**
     * 设置功能状态并且刷新
     *
     * @param funcId
     * @param status
     */
    public void setMyFuncRefresh(Long funcId, int status) {
        // onSetStatusBack is posted to the main thread as soon as the status change succeeds,
        // before the list is fetched.
        // A non-SUCCESS status ends the chain with an ApiException, so the list is not requested.
        mModel.setStatus(funcId, status)
                .flatMap(new Function<BaseResult, Observable<ListResult<FuncBean>>>() {
                    @Override
                    public Observable<ListResult<FuncBean>> apply(BaseResult baseResult) throws Exception {
                        if ("SUCCESS".equals(baseResult.getRespCode())) {
                            // flatMap runs on the io thread set by subscribeOn(io), so the view
                            // callback is posted to the main thread rather than called here.
                            AndroidSchedulers.mainThread().scheduleDirect(mRootView::onSetStatusBack);
                            // Blocks this io thread for 200 ms before the list request is built,
                            // so the reload starts at least that long after the callback is
                            // posted; an interrupt here throws and ends the chain with an error.
                            Thread.sleep(200);
                            // The inner request has no subscribeOn of its own, so it subscribes on
                            // this same io thread.
                            return mModel.getAllFunc();
                        } else {
                            return Observable.error(new ApiException(String.valueOf(baseResult.getRespCode()), baseResult.getRespMsg()));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListResult<FuncBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResult<FuncBean> result) {
                        if ("SUCCESS".equals(result.getRespCode())) {
                            mRootView.onAllFuncBack(result.getData());
                        } else {
                            onError(new ApiException(result.getRespCode(), result.getRespMsg()));
                        }
                    }

                    // Status-change failures, list failures and non-SUCCESS list codes all end
                    // here.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onError();
                    }
                });
    }

    /**
     * 获取销售额数据
     *
     * @param sellDataReq
     */
    public void getSellData(SellDataReq sellDataReq) {
        // There is no loading indicator and no doFinally, but the request is still bound to the
        // view lifecycle.
        mModel.getSellSum(sellDataReq)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Result<SellData>>(mErrorHandler) {

                    @Override
                    public void onNext(Result<SellData> result) {
                        if ("SUCCESS".equals(result.getRespCode())) {
                            mRootView.onSellDataBack(result.getData());
                        } else {
                            // A non-SUCCESS code calls the view's onError directly and is not
                            // reported to the error handler, unlike the ApiException path the
                            // other methods use.
                            mRootView.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onError();
                    }
                });
    }
}
