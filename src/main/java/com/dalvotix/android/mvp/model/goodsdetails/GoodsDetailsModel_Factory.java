/*
 * Dagger factory for GoodsDetailsModel: get() reads a repository manager from the held Provider on
 * each call and passes it to the constructor, so every get() builds a new model and this factory
 * caches nothing.
 */
package com.dalvotix.android.mvp.model.goodsdetails;

import com.company.basesdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsDetailsModel_Factory implements Factory<GoodsDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public GoodsDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public GoodsDetailsModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static GoodsDetailsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new GoodsDetailsModel(repositoryManagerProvider.get());
  }

  public static GoodsDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new GoodsDetailsModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds the model from a repository manager already in hand, with no Provider involved.
   */
  public static GoodsDetailsModel newGoodsDetailsModel(IRepositoryManager repositoryManager) {
    return new GoodsDetailsModel(repositoryManager);
  }
}
