/*
 * Supplies MessageModel instances for Dagger from a provider of the repository manager. get and
 * provideInstance resolve the provider on each call, while newMessageModel uses a manager the
 * caller already holds.
 */
package com.dalvotix.android.mvp.model;

import com.company.basesdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageModel_Factory implements Factory<MessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MessageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MessageModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static MessageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // No instance is kept, so two calls to get return two separate MessageModel objects.
    return new MessageModel(repositoryManagerProvider.get());
  }

  public static MessageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MessageModel_Factory(repositoryManagerProvider);
  }

  public static MessageModel newMessageModel(IRepositoryManager repositoryManager) {
    return new MessageModel(repositoryManager);
  }
}
