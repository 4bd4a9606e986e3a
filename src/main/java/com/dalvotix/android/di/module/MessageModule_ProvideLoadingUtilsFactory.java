/*
 * Gives Dagger a Factory for LoadingUtils backed by MessageModule. Each get() asks the view
 * provider for the MessageContract.View, builds the helper through the module and rejects null,
 * with no caching in this class.
 */
package com.dalvotix.android.di.module;

import com.dalvotix.android.mvp.contract.MessageContract;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideLoadingUtilsFactory implements Factory<LoadingUtils> {
  private final Provider<MessageContract.View> viewProvider;

  public MessageModule_ProvideLoadingUtilsFactory(Provider<MessageContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LoadingUtils get() {
    return provideInstance(viewProvider);
  }

  public static LoadingUtils provideInstance(Provider<MessageContract.View> viewProvider) {
    // The view is resolved before construction, so a failing view provider stops the call first.
    return proxyProvideLoadingUtils(viewProvider.get());
  }

  public static MessageModule_ProvideLoadingUtilsFactory create(
      Provider<MessageContract.View> viewProvider) {
    return new MessageModule_ProvideLoadingUtilsFactory(viewProvider);
  }

  public static LoadingUtils proxyProvideLoadingUtils(MessageContract.View view) {
    // Null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        MessageModule.provideLoadingUtils(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
