/*
 * Routes Dagger's requests for RxPermissions to HomeModule.provideRxPermissions. get() calls
 * provideInstance, which reads the current HomeContract.View and forwards it to the null-checking
 * proxy.
 */
package com.dalvotix.android.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvotix.android.mvp.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<HomeContract.View> viewProvider;

  public HomeModule_ProvideRxPermissionsFactory(Provider<HomeContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideInstance(viewProvider);
  }

  public static RxPermissions provideInstance(Provider<HomeContract.View> viewProvider) {
    return proxyProvideRxPermissions(viewProvider.get());
  }

  public static HomeModule_ProvideRxPermissionsFactory create(
      Provider<HomeContract.View> viewProvider) {
    // Equivalent to calling the constructor; both only store the provider, so no view is read
    // until get().
    return new HomeModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions proxyProvideRxPermissions(HomeContract.View view) {
    // The module method's result is returned unchanged unless it is null, which throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        HomeModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
