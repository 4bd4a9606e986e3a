/*
 * Backs Dagger's StoreDao requests with UserModule.provideStoreDao. get() reads the
 * UserContract.View from its provider, passes it to that static method, and returns the new
 * StoreDao after a null check.
 */
package com.dalvotix.android.di.module;

import com.dalvotix.android.dao.StoreDao;
import com.dalvotix.android.mvp.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideStoreDaoFactory implements Factory<StoreDao> {
  private final Provider<UserContract.View> viewProvider;

  public UserModule_ProvideStoreDaoFactory(Provider<UserContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public StoreDao get() {
    return provideInstance(viewProvider);
  }

  public static StoreDao provideInstance(Provider<UserContract.View> viewProvider) {
    // The module method constructs a StoreDao every time, so repeated calls give distinct objects.
    return proxyProvideStoreDao(viewProvider.get());
  }

  public static UserModule_ProvideStoreDaoFactory create(
      Provider<UserContract.View> viewProvider) {
    return new UserModule_ProvideStoreDaoFactory(viewProvider);
  }

  public static StoreDao proxyProvideStoreDao(UserContract.View view) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        UserModule.provideStoreDao(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
