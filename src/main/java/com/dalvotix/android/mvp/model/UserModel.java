package com.dalvotix.android.mvp.model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.company.basesdk.di.scope.ActivityScope;
import com.company.basesdk.integration.IRepositoryManager;
import com.company.basesdk.ui.view.mvp.BaseModel;
import com.dalvotix.android.dao.bean.PosStore;
import com.dalvotix.android.dao.bean.UserBean;
import com.dalvotix.android.http.ApiService;
import com.dalvotix.android.http.entity.BaseResult;
import com.dalvotix.android.http.entity.ListResult;
import com.dalvotix.android.http.entity.Result;
import com.dalvotix.android.mvp.contract.UserContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Account calls, one instance per activity scope. Every method forwards its arguments unchanged to
 * ApiService.
 */
@ActivityScope
public class UserModel extends BaseModel implements UserContract.Model {

    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Result<UserBean>> login(String account, String password, boolean rememberMe, String registerId) {
        // Login adds a fixed "A" argument that callers cannot set. Logout sends the same "A", so
        // both should change together.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .login(account, password, "A", rememberMe, registerId);
    }

    /**
     * isModifyPspUser is passed through as given. This layer does not interpret it.
     */
    @Override
    public Observable<ListResult<PosStore>> getStoreList(String userId, boolean isModifyPspUser) {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getMyStoreList(userId, isModifyPspUser);
    }

    /**
     * This parameter is named empowerId, while the contract calls it empId. Only its position
     * matters.
     */
    @Override
    public Observable<BaseResult> switchStore(String empowerId) {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .switchStore(empowerId);
    }

    @Override
    public Observable<BaseResult> changePassword(String newPwd, String oldPwd) {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .changePassword(newPwd, oldPwd);
    }

    @Override
    public Observable<BaseResult> resetPassword(String newPwd) {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .resetPassword(newPwd);
    }

    @Override
    public Observable<BaseResult> logout() {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .logout("A");
    }

    @Override
    public Observable<BaseResult> getSmsCode(String mobile, String type) {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getSmsCode(mobile, type);
    }

    @Override
    public Observable<BaseResult> register(String mobile,
                                           String smsCode,
                                           String password,
                                           String realName,
                                           String chainId) {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .register(mobile, smsCode, password, realName, chainId);
    }

    /**
     * This only logs when the lifecycle owner pauses. Nothing is released or cancelled.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseResult> backPassword(String phone, String messagecode, String password, String repassword, String appType) {
        // password and repassword are sent as separate values and are not compared here. The
        // request goes to getBackPwd.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getBackPwd(phone, messagecode, password, repassword, appType);
    }
}
