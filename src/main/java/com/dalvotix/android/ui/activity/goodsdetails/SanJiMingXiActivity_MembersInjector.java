/*
 * Dagger members injector for SanJiMingXiActivity, holding providers for the presenter and for
 * LoadingUtils. injectMembers takes one object from each provider. It hands the presenter to the
 * base activity's injector for mPresenter and writes LoadingUtils directly into the
 * package-visible mLoadingUtils field. create and the public constructor build it from the two
 * providers.
 */
package com.dalvotix.android.ui.activity.goodsdetails;

import com.company.basesdk.ui.view.mvpview.BaseMvpActivity_MembersInjector;
import com.dalvotix.android.mvp.presenter.goodsdetails.GoodsDetailsPresenter;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SanJiMingXiActivity_MembersInjector
    implements MembersInjector<SanJiMingXiActivity> {
  private final Provider<GoodsDetailsPresenter> mPresenterProvider;

  private final Provider<LoadingUtils> mLoadingUtilsProvider;

  public SanJiMingXiActivity_MembersInjector(Provider<GoodsDetailsPresenter> mPresenterProvider,
      Provider<LoadingUtils> mLoadingUtilsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoadingUtilsProvider = mLoadingUtilsProvider;
  }

  public static MembersInjector<SanJiMingXiActivity> create(
      Provider<GoodsDetailsPresenter> mPresenterProvider,
      Provider<LoadingUtils> mLoadingUtilsProvider) {
    return new SanJiMingXiActivity_MembersInjector(mPresenterProvider, mLoadingUtilsProvider);
  }

  @Override
  public void injectMembers(SanJiMingXiActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLoadingUtils(instance, mLoadingUtilsProvider.get());
  }

  // Static setter that fills the field without a full injectMembers call. It must be in the
  // activity's package because the field has no access modifier.
  public static void injectMLoadingUtils(SanJiMingXiActivity instance,
      LoadingUtils mLoadingUtils) {
    instance.mLoadingUtils = mLoadingUtils;
  }
}
