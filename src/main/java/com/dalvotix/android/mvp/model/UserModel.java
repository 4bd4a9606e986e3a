/*
 * Implements the account and store Model by forwarding each call to the matching ApiService
 * endpoint, obtained from the injected repository manager, and returning its Observable as is.
 * login and logout both add the literal "A" alongside the caller's arguments.
 */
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

@ActivityScope
public class UserModel extends BaseModel implements UserContract.Model {

    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Result<UserBean>> login(String account, String password, boolean forceLogin, String mac) {
        // The literal "A" is inserted as the third argument, between password and forceLogin, so
        // the endpoint's parameter order differs from this method's.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .login(account, password, "A", forceLogin, mac);
    }

    /**
     * fetch is passed through as given. This layer does not interpret it.
     */
    @Override
    public Observable<ListResult<PosStore>> getStoreList(String userId, boolean fetch) {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getMyStoreList(userId, fetch);
    }

    @Override
    public Observable<BaseResult> switchStore(String shopId) {
        // shopId is sent as given; nothing here checks that it appears in a list returned by
        // getStoreList.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .switchStore(shopId);
    }

    @Override
    public Observable<BaseResult> changePassword(String newPwd, String oldPwd) {
        // The order newPwd, then oldPwd, is kept. Both are plain Strings, so a call site that
        // swapped them would send the passwords in the wrong roles with no compile error.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .changePassword(newPwd, oldPwd);
    }

    @Override
    public Observable<BaseResult> resetPassword(String employeeId) {
        // employeeId is forwarded unchanged, with no check for null or empty.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .resetPassword(employeeId);
    }

    @Override
    public Observable<BaseResult> logout() {
        // Sends the same "A" value that login sends; logout itself takes no caller arguments.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .logout("A");
    }

    @Override
    public Observable<BaseResult> getSmsCode(String businessName, String telephone) {
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getSmsCode(businessName, telephone);
    }

    @Override
    public Observable<BaseResult> register(String shopId,
                                           String smsCode,
                                           String telephone,
                                           String mac,
                                           String platform) {
        // All five values, including platform, come from the caller; unlike login, this method
        // adds no fixed value.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .register(shopId, smsCode, telephone, mac, platform);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        // Logs on pause only and releases nothing.
        Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseResult> backPassword(String phone, String smsCode, String password, String mac, String platform) {
        // The request goes to getBackPwd.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getBackPwd(phone, smsCode, password, mac, platform);
    }
}
