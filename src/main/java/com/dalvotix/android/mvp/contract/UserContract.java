package com.dalvotix.android.mvp.contract;

import android.app.Activity;

import com.company.basesdk.ui.view.mvp.IModel;
import com.company.basesdk.ui.view.mvp.IRootView;
import com.dalvotix.android.dao.bean.PosStore;
import com.dalvotix.android.dao.bean.UserBean;
import com.dalvotix.android.http.entity.BaseResult;
import com.dalvotix.android.http.entity.ListResult;
import com.dalvotix.android.http.entity.Result;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 用户模块
 */
public interface UserContract {
    /**
     * User callbacks. Every result method has an empty default, so a login, register or store
     * screen overrides only what it handles.
     */
    interface View extends IRootView {

        Activity getActivity();

        /**
         * 获取注册验证码返回
         */
        default void onGetSmsMessage(String msg) {}

        /**
         * 注册成功
         */
        default void onRegisterSuc(String msg, boolean isSuc, String code) {}

        /**
         * 登录成功
         */
        default void onLoginSuc(final UserBean loginInfo) {}

        /**
         * 登录失败
         */
        default void onLoginFailed(String msg, String code) {}

        /**
         * 获取门店列表返回
         */
        default void onGetStoreListSuc(ArrayList<PosStore> storeList) {}

        /**
         * 切换门店返回
         */
        default void onSwitchStoreSuc() {}

        /**
         * 退出登录返回
         */
        default void onLogoutSuc() {}

        default void onExistSession(String msg) {}

        default void onChangePasswordSuccess() {}

        default void onResetPasswordSuccess() {}

        /**
         * 忘记密码
         */
        default void backPasswordStatus(String msg, boolean isSuc) {}
    }

    /**
     * Account and store calls. The model forwards every argument unchanged. Any check on the
     * input, such as matching the new password against its confirmation, is left to the caller.
     */
    interface Model extends IModel {
        /**
         * 登录
         *
         * @param account    账号
         * @param password   密码
         * @param forceLogin 是否强制登录
         * @param mac        mac地址
         */
        Observable<Result<UserBean>> login(String account, String password, boolean forceLogin, String mac);

        /**
         * 获取门店列表
         */
        Observable<ListResult<PosStore>> getStoreList(String userId, boolean fetch);

        /**
         * 切换门店
         */
        Observable<BaseResult> switchStore(String shopId);

        /**
         * 修改密码
         */
        Observable<BaseResult> changePassword(String newPwd, String oldPwd);

        /**
         * 重置密码
         */
        Observable<BaseResult> resetPassword(String employeeId);

        /**
         * 退出登录
         */
        Observable<BaseResult> logout();

        /**
         * 获取注册短信验证码
         */
        Observable<BaseResult> getSmsCode(String businessName, String telephone);

        /**
         * 注册
         */
        Observable<BaseResult> register(String shopId, String smsCode, String telephone, String mac, String platform);

        /**
         * APP找回密码
         */
        Observable<BaseResult> backPassword(String phone, String smsCode, String password, String mac, String platform);
    }
}
