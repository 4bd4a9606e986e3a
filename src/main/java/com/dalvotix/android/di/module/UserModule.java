/*
 * Supplies the user screen's Dagger bindings. UserContract.Model maps to UserModel, the view's
 * activity feeds RxPermissions and LoadingUtils, and a StoreDao is added, with every provided
 * object held once per activity scope.
 */
package com.dalvotix.android.di.module;

import android.support.v4.app.FragmentActivity;

import com.company.basesdk.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvotix.android.dao.StoreDao;
import com.dalvotix.android.mvp.contract.UserContract;
import com.dalvotix.android.mvp.model.UserModel;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class UserModule {

    @Binds
    abstract UserContract.Model bindUserModel(UserModel model);

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(UserContract.View view) {
        // Throws ClassCastException unless the view's activity is a FragmentActivity.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @ActivityScope
    @Provides
    static LoadingUtils provideLoadingUtils(UserContract.View view) {
        return new LoadingUtils((view.getActivity()));
    }

    @ActivityScope
    @Provides
    static StoreDao provideStoreDao(UserContract.View view) {

        return new StoreDao();
    }


}
