/*
 * Routes Dagger's requests for LoadingUtils to HomeModule.provideLoadingUtils, reading the
 * HomeContract.View anew on every get() and storing nothing but the view provider.
 */
package com.dalvotix.android.di.module;

import com.dalvotix.android.mvp.contract.HomeContract;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideLoadingUtilsFactory implements Factory<LoadingUtils> {
  private final Provider<HomeContract.View> viewProvider;

  public HomeModule_ProvideLoadingUtilsFactory(Provider<HomeContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LoadingUtils get() {
    return provideInstance(viewProvider);
  }

  public static LoadingUtils provideInstance(Provider<HomeContract.View> viewProvider) {
    // Static path used by get(); it can also be called with any provider of the view.
    return proxyProvideLoadingUtils(viewProvider.get());
  }

  public static HomeModule_ProvideLoadingUtilsFactory create(
      Provider<HomeContract.View> viewProvider) {
    return new HomeModule_ProvideLoadingUtilsFactory(viewProvider);
  }

  public static LoadingUtils proxyProvideLoadingUtils(HomeContract.View view) {
    // Guarantees a non-null result: a null return from the module method throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        HomeModule.provideLoadingUtils(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
