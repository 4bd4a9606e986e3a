/*
 * Dagger members injector for GoodsInfoNewActivity. injectMembers takes one instance from each
 * provider, sets the presenter through the base activity's injector and writes LoadingUtils
 * straight into the package-visible field.
 */
package com.dalvotix.android.ui.activity;

import com.company.basesdk.ui.view.mvpview.BaseMvpActivity_MembersInjector;
import com.dalvotix.android.mvp.presenter.GoodsPresenter;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsInfoNewActivity_MembersInjector implements MembersInjector<GoodsInfoNewActivity> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  private final Provider<LoadingUtils> mLoadingUtilsProvider;

  public GoodsInfoNewActivity_MembersInjector(Provider<GoodsPresenter> mPresenterProvider,
      Provider<LoadingUtils> mLoadingUtilsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoadingUtilsProvider = mLoadingUtilsProvider;
  }

  public static MembersInjector<GoodsInfoNewActivity> create(
      Provider<GoodsPresenter> mPresenterProvider, Provider<LoadingUtils> mLoadingUtilsProvider) {
    return new GoodsInfoNewActivity_MembersInjector(mPresenterProvider, mLoadingUtilsProvider);
  }

  @Override
  public void injectMembers(GoodsInfoNewActivity instance) {
    // Provider get is called on every injection; the presenter is set first, then LoadingUtils.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLoadingUtils(instance, mLoadingUtilsProvider.get());
  }

  public static void injectMLoadingUtils(
      GoodsInfoNewActivity instance, LoadingUtils mLoadingUtils) {
    instance.mLoadingUtils = mLoadingUtils;
  }
}
