/*
 * Fills a MsgListActivity's injected fields from two Dagger providers. The MessagePresenter goes
 * through the base MVP activity's injector, then the LoadingUtils is assigned to the activity's
 * own field. Each injectMembers call reads both providers once, so the instances received depend
 * on how those providers are bound.
 */
package com.dalvotix.android.ui.activity;

import com.company.basesdk.ui.view.mvpview.BaseMvpActivity_MembersInjector;
import com.dalvotix.android.mvp.presenter.MessagePresenter;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgListActivity_MembersInjector implements MembersInjector<MsgListActivity> {
  /**
   * Supplies the presenter that the base activity's setter stores.
   */
  private final Provider<MessagePresenter> mPresenterProvider;

  private final Provider<LoadingUtils> mLoadingUtilsProvider;

  public MsgListActivity_MembersInjector(Provider<MessagePresenter> mPresenterProvider,
      Provider<LoadingUtils> mLoadingUtilsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoadingUtilsProvider = mLoadingUtilsProvider;
  }

  public static MembersInjector<MsgListActivity> create(
      Provider<MessagePresenter> mPresenterProvider, Provider<LoadingUtils> mLoadingUtilsProvider) {
    return new MsgListActivity_MembersInjector(mPresenterProvider, mLoadingUtilsProvider);
  }

  @Override
  public void injectMembers(MsgListActivity instance) {
    // The presenter is set before the loading helper, and each provider is asked once per injected
    // activity.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLoadingUtils(instance, mLoadingUtilsProvider.get());
  }

  public static void injectMLoadingUtils(MsgListActivity instance, LoadingUtils mLoadingUtils) {
    // Direct assignment works because the field is package-visible and this class shares the
    // activity's package.
    instance.mLoadingUtils = mLoadingUtils;
  }
}
