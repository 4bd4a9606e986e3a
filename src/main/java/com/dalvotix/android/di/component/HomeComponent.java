/*
 * Declares the Dagger component that injects HomeFragment and FuncManageActivity, combining
 * HomeModule bindings with those exposed by AppComponent.
 */
package com.dalvotix.android.di.component;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.di.scope.ActivityScope;
import com.dalvotix.android.di.module.HomeModule;
import com.dalvotix.android.mvp.contract.HomeContract;
import com.dalvotix.android.ui.activity.FuncManageActivity;
import com.dalvotix.android.ui.fragment.HomeFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);
    void inject(FuncManageActivity activity);
    /**
     * The view given here joins the graph; build needs both it and the AppComponent.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HomeContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
