/*
 * Adapts HomeModule.provideFuncDao for Dagger. get() reads a HomeContract.View from the stored
 * provider, passes it to that static method and returns the FuncDao, keeping no cache of its own.
 */
package com.dalvotix.android.di.module;

import com.dalvotix.android.dao.FuncDao;
import com.dalvotix.android.mvp.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideFuncDaoFactory implements Factory<FuncDao> {
  private final Provider<HomeContract.View> viewProvider;

  public HomeModule_ProvideFuncDaoFactory(Provider<HomeContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public FuncDao get() {
    return provideInstance(viewProvider);
  }

  public static FuncDao provideInstance(Provider<HomeContract.View> viewProvider) {
    // The static form lets callers that already hold a provider build a FuncDao without a factory
    // instance.
    return proxyProvideFuncDao(viewProvider.get());
  }

  public static HomeModule_ProvideFuncDaoFactory create(
      Provider<HomeContract.View> viewProvider) {
    return new HomeModule_ProvideFuncDaoFactory(viewProvider);
  }

  public static FuncDao proxyProvideFuncDao(HomeContract.View view) {
    // A null result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        HomeModule.provideFuncDao(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
