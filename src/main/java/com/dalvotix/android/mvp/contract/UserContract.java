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
        default void onRegisterSuc(String phoneNum, boolean isAPP, String password) {}

        /**
         * 登录成功
         */
        default void onLoginSuc(final UserBean loginInfo) {}

        /**
         * 登录失败
         */
        default void onLoginFailed(String failedType, String msg) {}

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
     * input, such as matching password and repassword in backPassword, is left to the caller.
     */
    interface Model extends IModel {
        /**
         * 登录
         *
         * @param account    账号
         * @param password   密码
         * @param rememberMe 记住登录状态
         */
        Observable<Result<UserBean>> login(String account, String password, boolean rememberMe, String registerId);

        /**
         * 获取门店列表
         */
        Observable<ListResult<PosStore>> getStoreList(String userId, boolean isModifyPspUser);

        /**
         * 切换门店
         */
        Observable<BaseResult> switchStore(String empId);

        /**
         * 修改密码
         */
        Observable<BaseResult> changePassword(String newPwd, String oldPwd);

        /**
         * 重置密码
         */
        Observable<BaseResult> resetPassword(String newPwd);

        /**
         * 退出登录
         */
        Observable<BaseResult> logout();

        /**
         * 获取注册短信验证码
         */
        Observable<BaseResult> getSmsCode(String mobile, String type);

        /**
         * 注册
         */
        Observable<BaseResult> register(String mobile, String smsCode, String password, String realName, String chainId);

        /**
         * APP找回密码
         */
        Observable<BaseResult> backPassword(String phone, String messagecode, String password, String repassword, String appType);
    }
}
