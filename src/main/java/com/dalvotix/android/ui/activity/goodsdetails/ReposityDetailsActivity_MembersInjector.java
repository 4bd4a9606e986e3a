/*
 * Dagger members injector for ReposityDetailsActivity. It holds a presenter provider, and
 * injectMembers takes one presenter from it and hands it to the base activity's injector, which
 * stores it as mPresenter. Instances come from create and are used when setupActivityComponent
 * calls inject.
 */
package com.dalvotix.android.ui.activity.goodsdetails;

import com.company.basesdk.ui.view.mvpview.BaseMvpActivity_MembersInjector;
import com.dalvotix.android.mvp.presenter.goodsdetails.GoodsDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReposityDetailsActivity_MembersInjector
    implements MembersInjector<ReposityDetailsActivity> {
  private final Provider<GoodsDetailsPresenter> mPresenterProvider;

  public ReposityDetailsActivity_MembersInjector(
      Provider<GoodsDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReposityDetailsActivity> create(
      Provider<GoodsDetailsPresenter> mPresenterProvider) {
    return new ReposityDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReposityDetailsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
