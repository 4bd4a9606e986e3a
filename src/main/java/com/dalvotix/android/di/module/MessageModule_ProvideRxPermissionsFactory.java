/*
 * Gives Dagger a Factory for RxPermissions backed by MessageModule. get() reads the
 * MessageContract.View from its provider, has the module wrap its activity, and rejects null,
 * keeping nothing between calls.
 */
package com.dalvotix.android.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvotix.android.mvp.contract.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  /**
   * The only state; it is read on every get() and never replaced after construction.
   */
  private final Provider<MessageContract.View> viewProvider;

  public MessageModule_ProvideRxPermissionsFactory(Provider<MessageContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideInstance(viewProvider);
  }

  public static RxPermissions provideInstance(Provider<MessageContract.View> viewProvider) {
    return proxyProvideRxPermissions(viewProvider.get());
  }

  public static MessageModule_ProvideRxPermissionsFactory create(
      Provider<MessageContract.View> viewProvider) {
    return new MessageModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions proxyProvideRxPermissions(MessageContract.View view) {
    // A ClassCastException from the module's FragmentActivity cast passes through; a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        MessageModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
