/*
 * Lets Dagger build LoadingUtils through GoodsModule without caching. Each get() reads the view,
 * calls the module's static provider, and checks that the result is not null.
 */
package com.dalvotix.android.di.module;

import com.dalvotix.android.mvp.contract.GoodsContract;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsModule_ProvideLoadingUtilsFactory implements Factory<LoadingUtils> {
  /**
   * Queried on every get(); this factory holds no view itself.
   */
  private final Provider<GoodsContract.View> viewProvider;

  public GoodsModule_ProvideLoadingUtilsFactory(Provider<GoodsContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LoadingUtils get() {
    return provideInstance(viewProvider);
  }

  public static LoadingUtils provideInstance(Provider<GoodsContract.View> viewProvider) {
    // Each call constructs a new LoadingUtils; nothing here enforces the module's activity scope.
    return proxyProvideLoadingUtils(viewProvider.get());
  }

  public static GoodsModule_ProvideLoadingUtilsFactory create(
      Provider<GoodsContract.View> viewProvider) {
    return new GoodsModule_ProvideLoadingUtilsFactory(viewProvider);
  }

  public static LoadingUtils proxyProvideLoadingUtils(GoodsContract.View view) {
    // Turns a null from the module method into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        GoodsModule.provideLoadingUtils(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
