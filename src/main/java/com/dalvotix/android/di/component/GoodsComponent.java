/*
 * Declares the Dagger component that injects the goods search and goods info screens, combining
 * GoodsModule bindings with those exposed by AppComponent.
 */
package com.dalvotix.android.di.component;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.di.scope.ActivityScope;
import com.dalvotix.android.di.module.GoodsModule;
import com.dalvotix.android.mvp.contract.GoodsContract;
import com.dalvotix.android.ui.activity.GoodsInfoNewActivity;
import com.dalvotix.android.ui.activity.GoodsSearchActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = GoodsModule.class, dependencies = AppComponent.class)
public interface GoodsComponent {
    void inject(GoodsSearchActivity activity);
    void inject(GoodsInfoNewActivity activity);
    /**
     * The view given here joins the graph as a binding; build needs both the view and the
     * AppComponent supplied.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(GoodsContract.View view);

        Builder appComponent(AppComponent appComponent);

        GoodsComponent build();
    }
}
