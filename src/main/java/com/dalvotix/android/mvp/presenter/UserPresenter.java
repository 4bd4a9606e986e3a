/*
 * Drives the user account screens. Each public method makes one model request, which runs on the
 * io scheduler. Loading is shown on the main thread at subscription, results arrive on the main
 * thread, and loading is hidden when the stream ends or is disposed. The response code picks the
 * view callback. doLogout, getStoreList, switchStore, changePassword, resetPassword and getSmsCode
 * call a success callback on SUCCESS and otherwise raise an ApiException through the
 * RxErrorHandler. doLogin, register and backPassword report every code to the view directly. No
 * state is kept between calls, so overlapping requests each show and hide loading on their own.
 */
package com.dalvotix.android.mvp.presenter;

import android.app.Application;

import com.company.basesdk.di.scope.ActivityScope;
import com.company.basesdk.integration.AppManager;
import com.company.basesdk.ui.view.mvp.BasePresenter;
import com.company.basesdk.utils.RxLifecycleUtils;
import com.dalvotix.android.dao.bean.PosStore;
import com.dalvotix.android.dao.bean.UserBean;
import com.dalvotix.android.http.entity.BaseResult;
import com.dalvotix.android.http.entity.ListResult;
import com.dalvotix.android.http.entity.Result;
import com.dalvotix.android.mvp.contract.UserContract;
import com.dalvotix.commonsdk.http.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> {
    /**
     * Set by UserPresenter_MembersInjector after construction, so it is still null inside the
     * constructor. Each request hands it to its ErrorHandleSubscriber.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    /**
     * The model and view go to BasePresenter here; the three fields above are filled only after
     * this constructor returns.
     */
    @Inject
    public UserPresenter(UserContract.Model model, UserContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 用户登陆
     *
     * @param username 用户名
     * @param password 密码
     * @param forceLogin 是否强制登录
     * @param mac mac地址
     */
    public void doLogin(String username, String password, boolean forceLogin, String mac) {
        // The first subscribeOn picks the io scheduler for the login request. The second only
        // moves the subscribe step, and with it doOnSubscribe's showLoading, onto the main thread.
        mModel.login(username, password, forceLogin, mac)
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
                .subscribe(new ErrorHandleSubscriber<Result<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(Result<UserBean> result) {
                        // hideLoading is called here and again by doFinally, so a delivered login
                        // result hides loading twice.
                        mRootView.hideLoading();
                        // There are three outcomes, and none goes through onError. SUCCESS passes
                        // the user data to onLoginSuc. EXISTS_SESSION passes only the server
                        // message to onExistSession. Any other code, null included, reaches
                        // onLoginFailed with both message and code.
                        if ("SUCCESS".equals(result.getRespCode())) {
                            mRootView.onLoginSuc(result.getData());
                        } else if ("EXISTS_SESSION".equals(result.getRespCode())) {
                                mRootView.onExistSession(result.getRespMsg());
                        } else {
                            mRootView.onLoginFailed(result.getRespMsg(), result.getRespCode());
                        }
                    }
                });
    }

    /**
     * Uses the same threading and loading steps as doLogin. Only a SUCCESS code reaches
     * onLogoutSuc; any other code goes to the error handler as an ApiException carrying the server
     * code and message.
     */
    public void doLogout() {

        mModel.logout()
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
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult result) {

                        if ("SUCCESS".equals(result.getRespCode())) {
                            mRootView.onLogoutSuc();
                        } else {
                            onError(new ApiException(result.getRespCode(), result.getRespMsg()));
                        }
                    }
                });
    }


    /**
     * fetch and userId are passed to the model unchanged.
     */
    public void getStoreList(String userId, boolean fetch) {
        // On SUCCESS the list from getData() is passed on as is, with no null or empty check.
        mModel.getStoreList(userId, fetch)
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
                .subscribe(new ErrorHandleSubscriber<ListResult<PosStore>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResult<PosStore> result) {

                        if ("SUCCESS".equals(result.getRespCode())) {
                            mRootView.onGetStoreListSuc(result.getData());
                        } else {
                            onError(new ApiException(result.getRespCode(), result.getRespMsg()));
                        }
                    }
                });
    }


    public void switchStore(String shopId) {
        // Success is reported with no data. A failed code takes the same route as a stream error,
        // so the view learns of it only through the RxErrorHandler.
        mModel.switchStore(shopId)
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
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult result) {
                        if ("SUCCESS".equals(result.getRespCode())) {
                            mRootView.onSwitchStoreSuc();
                        } else {
                            onError(new ApiException(result.getRespCode(), result.getRespMsg()));
                        }
                    }
                });
    }


    public void changePassword(String newPassword, String oldPassword) {
        // The new password comes first and the old one second, matching the model call. Both are
        // strings, so swapped arguments at a call site would still compile.
        mModel.changePassword(newPassword, oldPassword)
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
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult result) {
                        if ("SUCCESS".equals(result.getRespCode())) {
                            mRootView.onChangePasswordSuccess();
                        } else {
                            onError(new ApiException(result.getRespCode(), result.getRespMsg()));
                        }
                    }
                });
    }

    public void resetPassword(String employeeId) {
        // On SUCCESS onResetPasswordSuccess is called with no data; other codes become an
        // ApiException built from the server code and message.
        mModel.resetPassword(employeeId)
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
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult result) {
                        if ("SUCCESS".equals(result.getRespCode())) {
                            mRootView.onResetPasswordSuccess();
                        } else {
                            onError(new ApiException(result.getRespCode(), result.getRespMsg()));
                        }
                    }
                });
    }

    /**
     * businessName is passed to the model unchanged.
     */
    public void getSmsCode(String businessName, String telephone) {
        // Shows the same loading UI as the other requests, and telephone is passed to the model as
        // given.
        mModel.getSmsCode(businessName, telephone)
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
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult result) {
                        if ("SUCCESS".equals(result.getRespCode())) {
                            // The success callback receives the server's respMsg rather than any
                            // data field.
                            mRootView.onGetSmsMessage(result.getRespMsg());
                        } else {
                            onError(new ApiException(result.getRespCode(), result.getRespMsg()));
                        }
                    }
                });
    }

    public void register(String shopId, String smsCode, String telephone, String mac, String platform) {
        mModel.register(shopId, smsCode, telephone, mac, platform)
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
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult result) {
                        // Here a non-SUCCESS code is not treated as an error. Both branches call
                        // onRegisterSuc with the message and code, and only the boolean differs.
                        // For example, a null code gives (message, false, null). Stream errors
                        // still go to the RxErrorHandler.
                        if ("SUCCESS".equals(result.getRespCode())) {
                            mRootView.onRegisterSuc(result.getRespMsg(), true, result.getRespCode());
                        } else {
                            mRootView.onRegisterSuc(result.getRespMsg(), false, result.getRespCode());
                        }
                    }
                });
    }

    public void backPassword(String phoneNumber, String smsCode, String password, String mac, String platform) {

        // As with register, one view callback reports the outcome for every response code; only
        // stream errors reach the error handler.
        mModel.backPassword(phoneNumber, smsCode, password, mac, platform)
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
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult result) {
                        // On success the message argument is null and the flag is true; on any
                        // other code the server message is passed with false.
                        if ("SUCCESS".equals(result.getRespCode())) {
                            mRootView.backPasswordStatus(null, true);
                        } else {
                            mRootView.backPasswordStatus(result.getRespMsg(), false);
                        }
                    }
                });

    }

}
