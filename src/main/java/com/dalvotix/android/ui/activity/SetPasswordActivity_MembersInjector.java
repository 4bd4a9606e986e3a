/*
 * Fills the password activity's injected fields from two providers. It sets the presenter through
 * the base activity's injector, then assigns the LoadingUtils instance straight to the field. Each
 * injectMembers call asks both providers again.
 */
package com.dalvotix.android.ui.activity;

import com.company.basesdk.ui.view.mvpview.BaseMvpActivity_MembersInjector;
import com.dalvotix.android.mvp.presenter.UserPresenter;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPasswordActivity_MembersInjector implements MembersInjector<SetPasswordActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  private final Provider<LoadingUtils> loadingUtilsProvider;

  public SetPasswordActivity_MembersInjector(
      Provider<UserPresenter> mPresenterProvider,
      Provider<LoadingUtils> loadingUtilsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.loadingUtilsProvider = loadingUtilsProvider;
  }

  public static MembersInjector<SetPasswordActivity> create(
      Provider<UserPresenter> mPresenterProvider,
      Provider<LoadingUtils> loadingUtilsProvider) {
    return new SetPasswordActivity_MembersInjector(mPresenterProvider, loadingUtilsProvider);
  }

  @Override
  public void injectMembers(SetPasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLoadingUtils(instance, loadingUtilsProvider.get());
  }

  /**
   * Direct assignment needs loadingUtils to stay non-private and this class to remain in the
   * activity's package.
   */
  public static void injectLoadingUtils(SetPasswordActivity instance, LoadingUtils loadingUtils) {
    instance.loadingUtils = loadingUtils;
  }
}
