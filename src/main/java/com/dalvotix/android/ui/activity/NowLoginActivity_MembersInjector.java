/*
 * Injects the registration activity's two dependencies from providers. create and the constructor
 * only store the providers. injectMembers calls get() on each provider at injection time and
 * passes the presenter through the base activity's injector. It assigns the loading helper
 * directly to the activity's package-visible field.
 */
package com.dalvotix.android.ui.activity;

import com.company.basesdk.ui.view.mvpview.BaseMvpActivity_MembersInjector;
import com.dalvotix.android.mvp.presenter.UserPresenter;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NowLoginActivity_MembersInjector implements MembersInjector<NowLoginActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  private final Provider<LoadingUtils> mLoadingUtilsProvider;

  public NowLoginActivity_MembersInjector(
      Provider<UserPresenter> mPresenterProvider,
      Provider<LoadingUtils> mLoadingUtilsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoadingUtilsProvider = mLoadingUtilsProvider;
  }

  public static MembersInjector<NowLoginActivity> create(
      Provider<UserPresenter> mPresenterProvider, Provider<LoadingUtils> mLoadingUtilsProvider) {
    return new NowLoginActivity_MembersInjector(mPresenterProvider, mLoadingUtilsProvider);
  }

  @Override
  public void injectMembers(NowLoginActivity instance) {
    // The presenter is assigned through the base class helper because the mPresenter field belongs
    // to BaseMvpActivity.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLoadingUtils(instance, mLoadingUtilsProvider.get());
  }

  public static void injectMLoadingUtils(
      NowLoginActivity instance, LoadingUtils mLoadingUtils) {
    instance.mLoadingUtils = mLoadingUtils;
  }
}
