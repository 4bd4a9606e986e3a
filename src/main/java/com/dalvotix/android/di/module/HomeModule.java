/*
 * Dagger module for the home screen that builds its helpers from the injected HomeContract.View:
 * permission and loading helpers wrap the view's activity, and FuncDao takes nothing from it.
 */
package com.dalvotix.android.di.module;

import android.support.v4.app.FragmentActivity;

import com.company.basesdk.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvotix.android.dao.FuncDao;
import com.dalvotix.android.mvp.contract.HomeContract;
import com.dalvotix.android.mvp.model.HomeModel;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Home screen wiring: HomeModel answers for HomeContract.Model; the helpers are one per activity
 * scope.
 */
@Module
public abstract class HomeModule {

    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(HomeContract.View view) {
        // The cast throws ClassCastException unless the view's activity is a FragmentActivity.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @ActivityScope
    @Provides
    static LoadingUtils provideLoadingUtils(HomeContract.View view) {
        return new LoadingUtils((view.getActivity()));
    }

    @ActivityScope
    @Provides
    static FuncDao provideFuncDao(HomeContract.View view) {
        // FuncDao is constructed with no arguments, and @ActivityScope keeps one instance per
        // activity component.
        return new FuncDao();
    }
}
