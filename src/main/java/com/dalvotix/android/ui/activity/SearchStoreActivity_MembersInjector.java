/*
 * Fills the search activity's injected fields. Each injectMembers call takes fresh values from
 * both providers: it sets the presenter through the base activity's injector, then assigns
 * LoadingUtils directly.
 */
package com.dalvotix.android.ui.activity;

import com.company.basesdk.ui.view.mvpview.BaseMvpActivity_MembersInjector;
import com.dalvotix.android.mvp.presenter.UserPresenter;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchStoreActivity_MembersInjector implements MembersInjector<SearchStoreActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  private final Provider<LoadingUtils> mLoadingUtilsProvider;

  public SearchStoreActivity_MembersInjector(
      Provider<UserPresenter> mPresenterProvider,
      Provider<LoadingUtils> mLoadingUtilsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoadingUtilsProvider = mLoadingUtilsProvider;
  }

  public static MembersInjector<SearchStoreActivity> create(
      Provider<UserPresenter> mPresenterProvider,
      Provider<LoadingUtils> mLoadingUtilsProvider) {
    return new SearchStoreActivity_MembersInjector(mPresenterProvider, mLoadingUtilsProvider);
  }

  @Override
  public void injectMembers(SearchStoreActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLoadingUtils(instance, mLoadingUtilsProvider.get());
  }

  /**
   * Assigns the field directly, so mLoadingUtils must stay non-private and this class must stay in
   * the activity's package.
   */
  public static void injectMLoadingUtils(SearchStoreActivity instance, LoadingUtils mLoadingUtils) {
    instance.mLoadingUtils = mLoadingUtils;
  }
}
