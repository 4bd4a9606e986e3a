/*
 * Tells Dagger how to supply the goods-details screen's dependencies. Its model interface maps to
 * the concrete model, and a permission helper and a loading helper are built from the injected
 * view's activity, each held once per activity scope.
 */
package com.dalvotix.android.di.module;

import android.support.v4.app.FragmentActivity;

import com.company.basesdk.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvotix.android.mvp.contract.goodsdetails.GoodsDetailsContract;
import com.dalvotix.android.mvp.model.goodsdetails.GoodsDetailsModel;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class GoodsDetailsModule {

    @Binds
    abstract GoodsDetailsContract.Model bindGoodsDetailsModel(GoodsDetailsModel model);

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(GoodsDetailsContract.View view) {
        // Throws ClassCastException unless the view's activity is a FragmentActivity.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @ActivityScope
    @Provides
    static LoadingUtils provideLoadingUtils(GoodsDetailsContract.View view) {
        return new LoadingUtils((view.getActivity()));
    }
}
