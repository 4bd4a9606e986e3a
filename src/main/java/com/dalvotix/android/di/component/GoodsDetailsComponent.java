/*
 * Declares the Dagger component that injects three goods-detail screens, combining
 * GoodsDetailsModule bindings with those AppComponent exposes, and built from a view plus that
 * AppComponent.
 */
package com.dalvotix.android.di.component;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.di.scope.ActivityScope;
import com.dalvotix.android.di.module.GoodsDetailsModule;
import com.dalvotix.android.mvp.contract.goodsdetails.GoodsDetailsContract;
import com.dalvotix.android.ui.activity.goodsdetails.NewSanJiMingXiActivity;
import com.dalvotix.android.ui.activity.goodsdetails.ReposityDetailsActivity;
import com.dalvotix.android.ui.activity.goodsdetails.SanJiMingXiActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Any binding marked with this scope is created once per built component instance and shared by
 * every screen that instance injects.
 */
@ActivityScope
@Component(modules = GoodsDetailsModule.class, dependencies = AppComponent.class)
public interface GoodsDetailsComponent {
    void inject(ReposityDetailsActivity activity);
    void inject(SanJiMingXiActivity activity);
    void inject(NewSanJiMingXiActivity activity);
    /**
     * Dagger requires both the view and the AppComponent to be set before build succeeds.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(GoodsDetailsContract.View view);

        Builder appComponent(AppComponent appComponent);

        GoodsDetailsComponent build();
    }
}
