/*
 * Builds GoodsModel instances for Dagger. It holds a provider for the repository manager and asks
 * that provider for the manager each time it creates a model.
 */
package com.dalvotix.android.mvp.model;

import com.company.basesdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsModel_Factory implements Factory<GoodsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public GoodsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public GoodsModel get() {
    // Creates a new GoodsModel on every call. This class caches nothing, so any single-instance
    // behavior has to come from the scope around it.
    return provideInstance(repositoryManagerProvider);
  }

  public static GoodsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new GoodsModel(repositoryManagerProvider.get());
  }

  public static GoodsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new GoodsModel_Factory(repositoryManagerProvider);
  }

  public static GoodsModel newGoodsModel(IRepositoryManager repositoryManager) {
    return new GoodsModel(repositoryManager);
  }
}
