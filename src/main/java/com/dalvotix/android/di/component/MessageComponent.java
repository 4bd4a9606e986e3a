/*
 * Declares the Dagger component that injects MsgListActivity from MessageModule bindings plus
 * those AppComponent exposes.
 */
package com.dalvotix.android.di.component;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.di.scope.ActivityScope;
import com.dalvotix.android.di.module.MessageModule;
import com.dalvotix.android.mvp.contract.MessageContract;
import com.dalvotix.android.ui.activity.MsgListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MessageModule.class, dependencies = AppComponent.class)
public interface MessageComponent {
    void inject(MsgListActivity activity);
    /**
     * The bound view becomes available to MessageModule; build needs both inputs set.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MessageContract.View view);

        Builder appComponent(AppComponent appComponent);

        MessageComponent build();
    }
}
