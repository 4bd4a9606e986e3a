/*
 * Fills BackPasswordActivity's injected fields from two providers: the presenter through the base
 * activity's injector first, then mLoadingUtils directly. Each injectMembers call asks both
 * providers again with get().
 */
package com.dalvotix.android.ui.activity;

import com.company.basesdk.ui.view.mvpview.BaseMvpActivity_MembersInjector;
import com.dalvotix.android.mvp.presenter.UserPresenter;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackPasswordActivity_MembersInjector implements MembersInjector<BackPasswordActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  private final Provider<LoadingUtils> mLoadingUtilsProvider;

  public BackPasswordActivity_MembersInjector(
      Provider<UserPresenter> mPresenterProvider,
      Provider<LoadingUtils> mLoadingUtilsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoadingUtilsProvider = mLoadingUtilsProvider;
  }

  public static MembersInjector<BackPasswordActivity> create(
      Provider<UserPresenter> mPresenterProvider,
      Provider<LoadingUtils> mLoadingUtilsProvider) {
    return new BackPasswordActivity_MembersInjector(mPresenterProvider, mLoadingUtilsProvider);
  }

  @Override
  public void injectMembers(BackPasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLoadingUtils(instance, mLoadingUtilsProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance. It writes the activity's
   * package-private field directly.
   */
  public static void injectMLoadingUtils(BackPasswordActivity instance, LoadingUtils mLoadingUtils) {
    instance.mLoadingUtils = mLoadingUtils;
  }
}
