/*
 * Configures Dagger for the message screen. MessageContract.Model is served by MessageModel, and
 * the view's activity is used to build RxPermissions and LoadingUtils, each kept once per activity
 * scope.
 */
package com.dalvotix.android.di.module;

import android.support.v4.app.FragmentActivity;

import com.company.basesdk.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvotix.android.mvp.contract.MessageContract;
import com.dalvotix.android.mvp.model.MessageModel;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class MessageModule {

    @Binds
    abstract MessageContract.Model bindMessageModel(MessageModel model);

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(MessageContract.View view) {
        // The cast throws ClassCastException when the view's activity is not a FragmentActivity.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @ActivityScope
    @Provides
    static LoadingUtils provideLoadingUtils(MessageContract.View view) {
        return new LoadingUtils((view.getActivity()));
    }

}
