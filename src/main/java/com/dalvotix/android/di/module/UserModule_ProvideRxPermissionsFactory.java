/*
 * Backs Dagger's RxPermissions requests with UserModule.provideRxPermissions. get() reads the
 * UserContract.View, the module casts its activity to FragmentActivity and wraps it, and a null
 * result is refused.
 */
package com.dalvotix.android.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvotix.android.mvp.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  /**
   * Read on each get(); the factory holds no RxPermissions.
   */
  private final Provider<UserContract.View> viewProvider;

  public UserModule_ProvideRxPermissionsFactory(Provider<UserContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideInstance(viewProvider);
  }

  public static RxPermissions provideInstance(Provider<UserContract.View> viewProvider) {
    return proxyProvideRxPermissions(viewProvider.get());
  }

  public static UserModule_ProvideRxPermissionsFactory create(
      Provider<UserContract.View> viewProvider) {
    return new UserModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions proxyProvideRxPermissions(UserContract.View view) {
    // A failed activity cast propagates as ClassCastException; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        UserModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
