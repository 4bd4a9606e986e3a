/*
 * Fills a LoginActivity's injected fields from two Dagger providers. The presenter is handed to
 * the base MVP activity's injector, and the loading helper is assigned straight to the activity's
 * field. Each injectMembers call reads both providers once, so whether the activity gets a shared
 * or a fresh instance depends on how those providers are bound.
 */
package com.dalvotix.android.ui.activity;

import com.company.basesdk.ui.view.mvpview.BaseMvpActivity_MembersInjector;
import com.dalvotix.android.mvp.presenter.UserPresenter;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Its value is passed to the base activity's presenter setter on every injection.
   */
  private final Provider<UserPresenter> mPresenterProvider;

  private final Provider<LoadingUtils> mLoadingUtilsProvider;

  public LoginActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider,
      Provider<LoadingUtils> mLoadingUtilsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoadingUtilsProvider = mLoadingUtilsProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<UserPresenter> mPresenterProvider,
      Provider<LoadingUtils> mLoadingUtilsProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider, mLoadingUtilsProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The presenter is set first, then the loading helper; each get() runs anew per injected
    // activity.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLoadingUtils(instance, mLoadingUtilsProvider.get());
  }

  public static void injectMLoadingUtils(LoginActivity instance, LoadingUtils mLoadingUtils) {
    // Direct assignment works because the field is package-visible and this class sits in the same
    // package.
    instance.mLoadingUtils = mLoadingUtils;
  }
}
