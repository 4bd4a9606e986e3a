/*
 * Fills the three injected members of SwitchStoreActivity from Dagger providers. injectMembers
 * sets the presenter through the base activity's injector, then LoadingUtils, then StoreDao, and
 * takes a value from each provider on every call.
 */
package com.dalvotix.android.ui.activity;

import com.company.basesdk.ui.view.mvpview.BaseMvpActivity_MembersInjector;
import com.dalvotix.android.dao.StoreDao;
import com.dalvotix.android.mvp.presenter.UserPresenter;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchStoreActivity_MembersInjector implements MembersInjector<SwitchStoreActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  private final Provider<LoadingUtils> mLoadingUtilsProvider;

  private final Provider<StoreDao> mStoreDaoProvider;

  public SwitchStoreActivity_MembersInjector(
      Provider<UserPresenter> mPresenterProvider,
      Provider<LoadingUtils> mLoadingUtilsProvider,
      Provider<StoreDao> mStoreDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoadingUtilsProvider = mLoadingUtilsProvider;
    this.mStoreDaoProvider = mStoreDaoProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor: presenter, loading
   * utils, DAO.
   */
  public static MembersInjector<SwitchStoreActivity> create(
      Provider<UserPresenter> mPresenterProvider,
      Provider<LoadingUtils> mLoadingUtilsProvider,
      Provider<StoreDao> mStoreDaoProvider) {
    return new SwitchStoreActivity_MembersInjector(
        mPresenterProvider, mLoadingUtilsProvider, mStoreDaoProvider);
  }

  @Override
  public void injectMembers(SwitchStoreActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLoadingUtils(instance, mLoadingUtilsProvider.get());
    injectMStoreDao(instance, mStoreDaoProvider.get());
  }

  /**
   * Assigns the field directly, so mLoadingUtils and mStoreDao in SwitchStoreActivity must stay
   * non-private and in this package.
   */
  public static void injectMLoadingUtils(
      SwitchStoreActivity instance, LoadingUtils mLoadingUtils) {
    instance.mLoadingUtils = mLoadingUtils;
  }

  public static void injectMStoreDao(SwitchStoreActivity instance, StoreDao mStoreDao) {
    instance.mStoreDao = mStoreDao;
  }
}
