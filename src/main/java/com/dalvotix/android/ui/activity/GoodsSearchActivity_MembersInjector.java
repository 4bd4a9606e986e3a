/*
 * Supplies GoodsSearchActivity's presenter. injectMembers asks the provider for a GoodsPresenter
 * on each call and passes it to the base activity's injector, which sets mPresenter. create is a
 * static factory that does the same as the constructor.
 */
package com.dalvotix.android.ui.activity;

import com.company.basesdk.ui.view.mvpview.BaseMvpActivity_MembersInjector;
import com.dalvotix.android.mvp.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsSearchActivity_MembersInjector implements MembersInjector<GoodsSearchActivity> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  public GoodsSearchActivity_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsSearchActivity> create(
      Provider<GoodsPresenter> mPresenterProvider) {
    return new GoodsSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsSearchActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
