/*
 * Wraps GoodsDetailsModule.provideRxPermissions for Dagger. get() takes the current view from the
 * provider, hands it to the module method, and refuses a null result, so that method's
 * activity-cast rule applies on every call.
 */
package com.dalvotix.android.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvotix.android.mvp.contract.goodsdetails.GoodsDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds RxPermissions through GoodsDetailsModule. Nothing is cached, so each get() creates a
 * fresh instance from the current view.
 */
public final class GoodsDetailsModule_ProvideRxPermissionsFactory
    implements Factory<RxPermissions> {
  /**
   * Read on each get() and never stored here.
   */
  private final Provider<GoodsDetailsContract.View> viewProvider;

  public GoodsDetailsModule_ProvideRxPermissionsFactory(
      Provider<GoodsDetailsContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideInstance(viewProvider);
  }

  public static RxPermissions provideInstance(Provider<GoodsDetailsContract.View> viewProvider) {
    // Any ClassCastException from the module's FragmentActivity cast propagates out of this call.
    return proxyProvideRxPermissions(viewProvider.get());
  }

  public static GoodsDetailsModule_ProvideRxPermissionsFactory create(
      Provider<GoodsDetailsContract.View> viewProvider) {
    return new GoodsDetailsModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions proxyProvideRxPermissions(GoodsDetailsContract.View view) {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        GoodsDetailsModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
