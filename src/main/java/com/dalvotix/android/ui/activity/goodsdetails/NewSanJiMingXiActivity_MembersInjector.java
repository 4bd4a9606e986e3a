/*
 * Fills the activity's two injected fields from providers: the presenter through the base
 * activity's injector, and the loading helper by direct assignment. Each injectMembers call takes
 * a fresh get() from each provider, so whether instances are shared depends on the providers'
 * scope.
 */
package com.dalvotix.android.ui.activity.goodsdetails;

import com.company.basesdk.ui.view.mvpview.BaseMvpActivity_MembersInjector;
import com.dalvotix.android.mvp.presenter.goodsdetails.GoodsDetailsPresenter;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSanJiMingXiActivity_MembersInjector
    implements MembersInjector<NewSanJiMingXiActivity> {
  private final Provider<GoodsDetailsPresenter> mPresenterProvider;

  private final Provider<LoadingUtils> mLoadingUtilsProvider;

  public NewSanJiMingXiActivity_MembersInjector(
      Provider<GoodsDetailsPresenter> mPresenterProvider,
      Provider<LoadingUtils> mLoadingUtilsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoadingUtilsProvider = mLoadingUtilsProvider;
  }

  public static MembersInjector<NewSanJiMingXiActivity> create(
      Provider<GoodsDetailsPresenter> mPresenterProvider,
      Provider<LoadingUtils> mLoadingUtilsProvider) {
    return new NewSanJiMingXiActivity_MembersInjector(mPresenterProvider, mLoadingUtilsProvider);
  }

  @Override
  public void injectMembers(NewSanJiMingXiActivity instance) {
    // The presenter field belongs to the base activity, so that class's injector assigns it.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLoadingUtils(instance, mLoadingUtilsProvider.get());
  }

  public static void injectMLoadingUtils(
      NewSanJiMingXiActivity instance, LoadingUtils mLoadingUtils) {
    // Direct field write, which requires mLoadingUtils to be visible within this package.
    instance.mLoadingUtils = mLoadingUtils;
  }
}
