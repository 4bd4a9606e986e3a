/*
 * Wraps GoodsDetailsModule.provideLoadingUtils so Dagger can obtain a LoadingUtils on demand.
 * get() fetches the view from the stored provider, passes it to the module method, and rejects a
 * null result.
 */
package com.dalvotix.android.di.module;

import com.dalvotix.android.mvp.contract.goodsdetails.GoodsDetailsContract;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds LoadingUtils through GoodsDetailsModule. It keeps no instance, so every get() asks the
 * view provider again and constructs a new helper.
 */
public final class GoodsDetailsModule_ProvideLoadingUtilsFactory
    implements Factory<LoadingUtils> {
  /**
   * Source of the view; it is read on every get() and the view itself is never stored here.
   */
  private final Provider<GoodsDetailsContract.View> viewProvider;

  public GoodsDetailsModule_ProvideLoadingUtilsFactory(
      Provider<GoodsDetailsContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LoadingUtils get() {
    return provideInstance(viewProvider);
  }

  public static LoadingUtils provideInstance(Provider<GoodsDetailsContract.View> viewProvider) {
    // Reads the view first, then builds, so a failure in the view provider surfaces here before
    // any helper exists.
    return proxyProvideLoadingUtils(viewProvider.get());
  }

  public static GoodsDetailsModule_ProvideLoadingUtilsFactory create(
      Provider<GoodsDetailsContract.View> viewProvider) {
    return new GoodsDetailsModule_ProvideLoadingUtilsFactory(viewProvider);
  }

  public static LoadingUtils proxyProvideLoadingUtils(GoodsDetailsContract.View view) {
    // Throws NullPointerException with this message if the module method returns null, so callers
    // never receive null.
    return Preconditions.checkNotNull(
        GoodsDetailsModule.provideLoadingUtils(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
