/*
 * Drives goods lookups for a screen: each public method takes an Observable from the model, runs
 * the request on an io thread, shows loading on the main thread at subscription, hides it when the
 * stream ends, and ties the subscription to the view's lifecycle. Responses whose respCode is not
 * SUCCESS become an ApiException passed to the subscriber's onError, so they share the path of
 * network failures, which ErrorHandleSubscriber reports to the injected RxErrorHandler unless
 * onError is overridden without calling super. Results reach the view through its callbacks on the
 * main thread.
 */
package com.dalvotix.android.mvp.presenter;

import android.app.Application;

import com.company.basesdk.di.scope.ActivityScope;
import com.company.basesdk.integration.AppManager;
import com.company.basesdk.ui.view.mvp.BasePresenter;
import com.company.basesdk.utils.LogUtils;
import com.company.basesdk.utils.RxLifecycleUtils;
import com.dalvotix.android.dao.bean.GoodsInfoBean;
import com.dalvotix.android.dao.bean.GoodsInfoBeanNew;
import com.dalvotix.android.dao.bean.WcPlaceBean;
import com.dalvotix.android.http.entity.ListResult;
import com.dalvotix.android.http.entity.Result;
import com.dalvotix.android.mvp.contract.GoodsContract;
import com.dalvotix.commonsdk.http.ApiException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 调价商品接口实现类
 */
@ActivityScope
public class GoodsPresenter extends BasePresenter<GoodsContract.Model, GoodsContract.View> {
    /**
     * Scene value sent with every goods-info request and with the two-argument searchGoods; the
     * three-argument overload takes its scene from the caller.
     */
    private static final String SCENE = "SCENE_AT_INDEX";
    /**
     * These three fields are set by field injection after the constructor returns, so they are
     * still null inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;

    @Inject
    public GoodsPresenter(GoodsContract.Model model, GoodsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取调价商品信息
     *
     * @param skuCode
     * @param type
     */
    public void getGoodsInfo(String skuCode, int type, String smmUserLevel) {
        // The first subscribeOn(io) is nearest the source, so the request runs on io; the later
        // subscribeOn(main) only moves the subscription step above it, so showLoading in
        // doOnSubscribe runs on the main thread rather than on the caller's thread.
        mModel.getGoodsInfo(skuCode, SCENE, type, smmUserLevel)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .doFinally(() -> {
                    // doFinally fires on completion, error or disposal, and the null check covers
                    // a view reference that is gone by then.
                    if (mRootView != null) {
                        mRootView.hideLoading();   //请求网络结束,后隐藏loading
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Result<GoodsInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(Result<GoodsInfoBean> result) {
                        // Putting the constant first means a null respCode counts as a failure
                        // instead of throwing.
                        if ("SUCCESS".equals(result.getRespCode())) {
                            mRootView.onGetGoodsInfoSuc(result.getData(),skuCode);
                        } else {
                            // This calls the overridden onError below directly, not through the
                            // stream, so super.onError still reports the ApiException to the error
                            // handler.
                            onError(new ApiException(result.getRespCode(), result.getRespMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtils.warnInfo("======================onError");
                    }
                });
    }

    /**
     * 获取部位属性
     */
    public void getPlaceList() {
        mModel.getPlaceList().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                            mRootView.showLoading();
                        }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListResult<WcPlaceBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResult<WcPlaceBean> result) {
                        if ("SUCCESS".equals(result.getRespCode())) {
                            mRootView.onPlaceListSuc(result.getData());
                        } else {
                            onError(new ApiException(result.getRespCode(), result.getRespMsg()));
                        }
                    }

                    // super is not called, so place-list failures never reach the error handler;
                    // the view gets onPlaceListSuc(null) instead, and a non-SUCCESS code from
                    // onNext ends up here too.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.onPlaceListSuc(null);
                    }
                });
    }

    /**
     * 查询部位和商品信息
     *
     * @param skuCode
     * @param type
     * @param smmUserLevel
     */
    public void getGoodsInfoAndPlace(String skuCode, int type, String smmUserLevel) {
        // Places are fetched first and handed to the view, on the main thread, before the goods
        // request starts on io. A non-SUCCESS place code ends the chain with an ApiException, so no
        // goods request is made.
        mModel.getPlaceList()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ListResult<WcPlaceBean>, Observable<Result<GoodsInfoBean>>>() {
                             // The subscribeOn(io) below the flatMap makes getPlaceList subscribe
                             // on io, and the observeOn(main) above brings its result to this
                             // function on the main thread, so onPlaceListSuc can touch the view.
                             @Override
                             public Observable<Result<GoodsInfoBean>> apply(ListResult<WcPlaceBean> result) throws Exception {
                                 if ("SUCCESS".equals(result.getRespCode())) {
                                     mRootView.onPlaceListSuc(result.getData());
                                     // flatMap is running on the main thread here, so
                                     // subscribeOn(io) moves the goods request back off it.
                                     return mModel.getGoodsInfo(skuCode, SCENE, type, smmUserLevel).subscribeOn(Schedulers.io());
                                 } else {
                                     return Observable.error(new ApiException(String.valueOf(result.getRespCode()), result.getRespMsg()));
                                 }
                             }
                         }
                )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();   //请求网络结束,后隐藏loading
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Result<GoodsInfoBean>>(mErrorHandler) {
                    // There is no onError override, so a failure of either request goes only to
                    // the error handler and onPlaceListSuc is not called again.
                    @Override
                    public void onNext(Result<GoodsInfoBean> result) {
                        if ("SUCCESS".equals(result.getRespCode())) {
                            mRootView.onGetGoodsInfoSuc(result.getData(),skuCode);
                        } else {
                            onError(new ApiException(result.getRespCode(), result.getRespMsg()));
                        }
                    }
                });
    }

    /**
     * 商品搜索
     *
     * @param keyword
     */
    public void searchGoods(String keyword, String smmUserLevel) {
        // Uses the fixed SCENE.
        mModel.searchGoods(keyword, SCENE, smmUserLevel).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();   //请求网络结束,后隐藏loading
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListResult<GoodsInfoBeanNew>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResult<GoodsInfoBeanNew> result) {
                        if ("SUCCESS".equals(result.getRespCode())) {
                            // keyword is handed back to the view together with the list.
                            mRootView.onSearchBack(result.getData(),keyword);
                        } else {
                            onError(new ApiException(result.getRespCode(), result.getRespMsg()));
                        }
                    }
                });
    }

    /**
     * 商品搜索
     *
     * @param keyword
     */
    public void searchGoods(String keyword, String smmUserLevel,String scene) {
        // The model takes scene before smmUserLevel, the reverse of this method's parameter order.
        mModel.searchGoods(keyword, scene, smmUserLevel).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();   //请求网络结束,后隐藏loading
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListResult<GoodsInfoBeanNew>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResult<GoodsInfoBeanNew> result) {
                        if ("SUCCESS".equals(result.getRespCode())) {
                            mRootView.onSearchBack(result.getData(),keyword);
                        } else {
                            onError(new ApiException(result.getRespCode(), result.getRespMsg()));
                        }
                    }
                });
    }
}
