package com.dalvotix.android.ui.fragment;

import com.company.basesdk.ui.view.mvpview.BaseMvpFragment_MembersInjector;
import com.dalvotix.android.dao.FuncDao;
import com.dalvotix.android.mvp.presenter.HomePresenter;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<LoadingUtils> mLoadingUtilsProvider;

  private final Provider<FuncDao> mFuncDaoProvider;

  public HomeFragment_MembersInjector(
      Provider<HomePresenter> mPresenterProvider,
      Provider<LoadingUtils> mLoadingUtilsProvider,
      Provider<FuncDao> mFuncDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoadingUtilsProvider = mLoadingUtilsProvider;
    this.mFuncDaoProvider = mFuncDaoProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> mPresenterProvider,
      Provider<LoadingUtils> mLoadingUtilsProvider,
      Provider<FuncDao> mFuncDaoProvider) {
    return new HomeFragment_MembersInjector(
        mPresenterProvider, mLoadingUtilsProvider, mFuncDaoProvider);
  }

  /**
   * The presenter is set through the base class injector first, then the two HomeFragment fields.
   * Each provider is asked once per call. Direct field writes require mLoadingUtils and mFuncDao
   * to stay non-private within this package.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
    injectMLoadingUtils(instance, mLoadingUtilsProvider.get());
    injectMFuncDao(instance, mFuncDaoProvider.get());
  }

  public static void injectMLoadingUtils(HomeFragment instance, LoadingUtils mLoadingUtils) {
    instance.mLoadingUtils = mLoadingUtils;
  }

  public static void injectMFuncDao(HomeFragment instance, FuncDao mFuncDao) {
    instance.mFuncDao = mFuncDao;
  }
}
