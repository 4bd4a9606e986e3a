/*
 * Fills the three injected fields of FuncManageActivity from Dagger providers: the presenter, the
 * FuncDao and the LoadingUtils. injectMembers asks each provider for a value on every call, so
 * whether an instance is new or shared depends on the provider's scope. The static inject helpers
 * write the fields directly, which is why those fields are not private in the activity.
 */
package com.dalvotix.android.ui.activity;

import com.company.basesdk.ui.view.mvpview.BaseMvpActivity_MembersInjector;
import com.dalvotix.android.dao.FuncDao;
import com.dalvotix.android.mvp.presenter.HomePresenter;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FuncManageActivity_MembersInjector implements MembersInjector<FuncManageActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<FuncDao> mFuncDaoProvider;

  private final Provider<LoadingUtils> mLoadingUtilsProvider;

  public FuncManageActivity_MembersInjector(
      Provider<HomePresenter> mPresenterProvider,
      Provider<FuncDao> mFuncDaoProvider,
      Provider<LoadingUtils> mLoadingUtilsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mFuncDaoProvider = mFuncDaoProvider;
    this.mLoadingUtilsProvider = mLoadingUtilsProvider;
  }

  public static MembersInjector<FuncManageActivity> create(
      Provider<HomePresenter> mPresenterProvider,
      Provider<FuncDao> mFuncDaoProvider,
      Provider<LoadingUtils> mLoadingUtilsProvider) {
    return new FuncManageActivity_MembersInjector(
        mPresenterProvider, mFuncDaoProvider, mLoadingUtilsProvider);
  }

  @Override
  public void injectMembers(FuncManageActivity instance) {
    // The presenter field is declared in BaseMvpActivity, so the base class's injector sets it;
    // the other two fields are set by this class's own helpers.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMFuncDao(instance, mFuncDaoProvider.get());
    injectMLoadingUtils(instance, mLoadingUtilsProvider.get());
  }

  public static void injectMFuncDao(FuncManageActivity instance, FuncDao mFuncDao) {
    instance.mFuncDao = mFuncDao;
  }

  public static void injectMLoadingUtils(
      FuncManageActivity instance, LoadingUtils mLoadingUtils) {
    instance.mLoadingUtils = mLoadingUtils;
  }
}
