/*
 * Declares Dagger bindings for the goods screen. GoodsContract.Model resolves to GoodsModel, while
 * RxPermissions and LoadingUtils are created from the activity of the injected GoodsContract.View
 * and kept once per activity scope.
 */
package com.dalvotix.android.di.module;

import android.support.v4.app.FragmentActivity;

import com.company.basesdk.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvotix.android.mvp.contract.GoodsContract;
import com.dalvotix.android.mvp.model.GoodsModel;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class GoodsModule {

    @Binds
    abstract GoodsContract.Model bindGoodsModel(GoodsModel model);

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(GoodsContract.View view) {
        // Requires the view's activity to be a FragmentActivity; otherwise the cast throws
        // ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @ActivityScope
    @Provides
    static LoadingUtils provideLoadingUtils(GoodsContract.View view) {
        return new LoadingUtils((view.getActivity()));
    }
}
