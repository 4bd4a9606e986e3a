/*
 * Fills LoginActivityNew's injected fields from two providers: the presenter through the base
 * activity's injector, then the loading helper directly. Each injectMembers call asks both
 * providers again, so what an instance receives depends on how those providers are scoped.
 */
package com.dalvotix.android.ui.activity;

import com.company.basesdk.ui.view.mvpview.BaseMvpActivity_MembersInjector;
import com.dalvotix.android.mvp.presenter.UserPresenter;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityNew_MembersInjector implements MembersInjector<LoginActivityNew> {
  private final Provider<UserPresenter> mPresenterProvider;

  private final Provider<LoadingUtils> mLoadingUtilsProvider;

  public LoginActivityNew_MembersInjector(Provider<UserPresenter> mPresenterProvider,
      Provider<LoadingUtils> mLoadingUtilsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoadingUtilsProvider = mLoadingUtilsProvider;
  }

  public static MembersInjector<LoginActivityNew> create(Provider<UserPresenter> mPresenterProvider,
      Provider<LoadingUtils> mLoadingUtilsProvider) {
    return new LoginActivityNew_MembersInjector(mPresenterProvider, mLoadingUtilsProvider);
  }

  @Override
  public void injectMembers(LoginActivityNew instance) {
    // Sets the presenter first, through the field declared on BaseMvpActivity, and then the
    // loading helper.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLoadingUtils(instance, mLoadingUtilsProvider.get());
  }

  public static void injectMLoadingUtils(LoginActivityNew instance, LoadingUtils mLoadingUtils) {
    instance.mLoadingUtils = mLoadingUtils;
  }
}
