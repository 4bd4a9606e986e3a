/*
 * Declares the Dagger component for the login, password, store, user-info and profile screens,
 * built from UserModule plus the bindings exposed by AppComponent. DaggerUserComponent in this
 * package implements it, and its Builder requires both the view and the AppComponent before build.
 */
package com.dalvotix.android.di.component;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.di.scope.ActivityScope;
import com.dalvotix.android.di.module.UserModule;
import com.dalvotix.android.mvp.contract.UserContract;
import com.dalvotix.android.ui.activity.BackPasswordActivity;
import com.dalvotix.android.ui.activity.ChangePasswordActivity;
import com.dalvotix.android.ui.activity.LoginActivity;
import com.dalvotix.android.ui.activity.LoginActivityNew;
import com.dalvotix.android.ui.activity.NowLoginActivity;
import com.dalvotix.android.ui.activity.ResetPasswordActivity;
import com.dalvotix.android.ui.activity.SearchStoreActivity;
import com.dalvotix.android.ui.activity.SetPasswordActivity;
import com.dalvotix.android.ui.activity.SwitchStoreActivity;
import com.dalvotix.android.ui.activity.UserInfoActivity;
import com.dalvotix.android.ui.fragment.MeFragmentNew;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings are created once per built component, so every screen injected by one instance
 * shares them.
 */
@ActivityScope
@Component(modules = UserModule.class, dependencies = AppComponent.class)
public interface UserComponent {
    void inject(LoginActivity activity);
    void inject(UserInfoActivity activity);
    void inject(SwitchStoreActivity activity);
    void inject(SearchStoreActivity activity);
    void inject(NowLoginActivity activity);
    void inject(LoginActivityNew loginActivity);
    void inject(SetPasswordActivity activity);
    void inject(MeFragmentNew meFragmentNew);
    void inject(ChangePasswordActivity activity);
    void inject(BackPasswordActivity activity);
    void inject(ResetPasswordActivity activity);
    /**
     * The view passed here is what the presenter, LoadingUtils and StoreDao bindings receive;
     * setting null fails immediately.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(UserContract.View view);

        Builder appComponent(AppComponent appComponent);

        UserComponent build();
    }
}
