/*
 * Fills the injected fields of MeFragmentNew from two providers: first the presenter, through the
 * base fragment's injector, then the loading helper, directly. create and the constructor only
 * store the providers. Values are requested from them on each injectMembers call.
 */
package com.dalvotix.android.ui.fragment;

import com.company.basesdk.ui.view.mvpview.BaseMvpFragment_MembersInjector;
import com.dalvotix.android.mvp.presenter.UserPresenter;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragmentNew_MembersInjector implements MembersInjector<MeFragmentNew> {
  private final Provider<UserPresenter> mPresenterProvider;

  private final Provider<LoadingUtils> mLoadingUtilsProvider;

  public MeFragmentNew_MembersInjector(
      Provider<UserPresenter> mPresenterProvider, Provider<LoadingUtils> mLoadingUtilsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoadingUtilsProvider = mLoadingUtilsProvider;
  }

  public static MembersInjector<MeFragmentNew> create(
      Provider<UserPresenter> mPresenterProvider, Provider<LoadingUtils> mLoadingUtilsProvider) {
    return new MeFragmentNew_MembersInjector(mPresenterProvider, mLoadingUtilsProvider);
  }

  @Override
  public void injectMembers(MeFragmentNew instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLoadingUtils(instance, mLoadingUtilsProvider.get());
  }

  /**
   * Writes the field directly, so MeFragmentNew.mLoadingUtils must stay non-private and both
   * classes must share a package.
   */
  public static void injectMLoadingUtils(MeFragmentNew instance, LoadingUtils mLoadingUtils) {
    instance.mLoadingUtils = mLoadingUtils;
  }
}
