/*
 * Loads the message list for a view. getMsgList asks the model for a ListResult<MsgBean> and shows
 * or hides loading only when the caller asks for it. On a SUCCESS code it hands the data to the
 * view. Any other code, like any stream error, reaches the injected RxErrorHandler through
 * ErrorHandleSubscriber.
 */
package com.dalvotix.android.mvp.presenter;

import android.app.Application;

import com.company.basesdk.di.scope.ActivityScope;
import com.company.basesdk.integration.AppManager;
import com.company.basesdk.ui.view.mvp.BasePresenter;
import com.company.basesdk.utils.RxLifecycleUtils;
import com.dalvotix.android.dao.bean.MsgBean;
import com.dalvotix.android.http.entity.ListResult;
import com.dalvotix.android.mvp.contract.MessageContract;
import com.dalvotix.commonsdk.http.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public MessagePresenter(MessageContract.Model model, MessageContract.View rootView) {
        super(model, rootView);
    }


    /**
     * With showLoading false, neither showLoading nor hideLoading is called, so a quiet refresh
     * leaves the loading UI as it is.
     */
    public void getMsgList(boolean showLoading) {
        mModel.getMsgList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (showLoading)
                        mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, and mRootView may already
                    // be null by then, hence the check.
                    if (showLoading) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListResult<MsgBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResult<MsgBean> result) {

                        // A null or unknown response code fails the equals check and becomes an
                        // ApiException. For example, code FAIL with message x reaches the error
                        // handler as ApiException(FAIL, x).
                        if ("SUCCESS".equals(result.getRespCode())) {
                            mRootView.onMsgListBack(result.getData());
                        } else {
                            onError(new ApiException(result.getRespCode(), result.getRespMsg()));
                        }
                    }
                });
    }

}
