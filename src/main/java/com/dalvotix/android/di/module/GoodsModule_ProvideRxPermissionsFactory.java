/*
 * Lets Dagger obtain RxPermissions from GoodsModule. get() pulls the view from its provider,
 * passes it to the module's static method and rejects a null result, keeping no instance between
 * calls.
 */
package com.dalvotix.android.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvotix.android.mvp.contract.GoodsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<GoodsContract.View> viewProvider;

  public GoodsModule_ProvideRxPermissionsFactory(Provider<GoodsContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideInstance(viewProvider);
  }

  public static RxPermissions provideInstance(Provider<GoodsContract.View> viewProvider) {
    // The view is fetched before the module's FragmentActivity cast, so a ClassCastException from
    // that cast surfaces from this call.
    return proxyProvideRxPermissions(viewProvider.get());
  }

  public static GoodsModule_ProvideRxPermissionsFactory create(
      Provider<GoodsContract.View> viewProvider) {
    return new GoodsModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions proxyProvideRxPermissions(GoodsContract.View view) {
    // Null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        GoodsModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
