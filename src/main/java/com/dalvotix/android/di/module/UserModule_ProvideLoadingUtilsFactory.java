/*
 * Backs Dagger's LoadingUtils requests with UserModule.provideLoadingUtils. get() takes the
 * UserContract.View from its provider, the module wraps that view's activity, and a null result is
 * refused; nothing is cached here.
 */
package com.dalvotix.android.di.module;

import com.dalvotix.android.mvp.contract.UserContract;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideLoadingUtilsFactory implements Factory<LoadingUtils> {
  private final Provider<UserContract.View> viewProvider;

  public UserModule_ProvideLoadingUtilsFactory(Provider<UserContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LoadingUtils get() {
    return provideInstance(viewProvider);
  }

  public static LoadingUtils provideInstance(Provider<UserContract.View> viewProvider) {
    // Each call yields a new LoadingUtils; any per-scope reuse is not handled by this class.
    return proxyProvideLoadingUtils(viewProvider.get());
  }

  public static UserModule_ProvideLoadingUtilsFactory create(
      Provider<UserContract.View> viewProvider) {
    return new UserModule_ProvideLoadingUtilsFactory(viewProvider);
  }

  public static LoadingUtils proxyProvideLoadingUtils(UserContract.View view) {
    // Null throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        UserModule.provideLoadingUtils(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
