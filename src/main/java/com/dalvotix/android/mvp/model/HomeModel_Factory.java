/*
 * Supplies HomeModel instances for Dagger through a stored provider of the repository manager.
 * create wraps a provider, while newHomeModel takes a manager directly and skips the provider.
 */
package com.dalvotix.android.mvp.model;

import com.company.basesdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModel_Factory implements Factory<HomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HomeModel get() {
    // Each call builds a new HomeModel and fetches the manager from the provider again, so this
    // factory shares no instance.
    return provideInstance(repositoryManagerProvider);
  }

  public static HomeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HomeModel(repositoryManagerProvider.get());
  }

  public static HomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HomeModel_Factory(repositoryManagerProvider);
  }

  public static HomeModel newHomeModel(IRepositoryManager repositoryManager) {
    return new HomeModel(repositoryManager);
  }
}
