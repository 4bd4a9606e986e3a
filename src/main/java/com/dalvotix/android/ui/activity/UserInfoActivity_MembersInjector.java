/*
 * Dagger members injector for UserInfoActivity. injectMembers sets the presenter through the base
 * activity's injector, then sets the LoadingUtils field, taking a value from each provider on
 * every call.
 */
package com.dalvotix.android.ui.activity;

import com.company.basesdk.ui.view.mvpview.BaseMvpActivity_MembersInjector;
import com.dalvotix.android.mvp.presenter.UserPresenter;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  private final Provider<LoadingUtils> mLoadingUtilsProvider;

  public UserInfoActivity_MembersInjector(
      Provider<UserPresenter> mPresenterProvider, Provider<LoadingUtils> mLoadingUtilsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoadingUtilsProvider = mLoadingUtilsProvider;
  }

  public static MembersInjector<UserInfoActivity> create(
      Provider<UserPresenter> mPresenterProvider, Provider<LoadingUtils> mLoadingUtilsProvider) {
    return new UserInfoActivity_MembersInjector(mPresenterProvider, mLoadingUtilsProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLoadingUtils(instance, mLoadingUtilsProvider.get());
  }

  /**
   * Writes the field directly, so mLoadingUtils in UserInfoActivity must stay non-private and in
   * this package.
   */
  public static void injectMLoadingUtils(UserInfoActivity instance, LoadingUtils mLoadingUtils) {
    instance.mLoadingUtils = mLoadingUtils;
  }
}
