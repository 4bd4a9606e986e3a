/*
 * Injects only the presenter into ChangePasswordActivity, through the base activity's injector.
 * The provider's get() is called again on every injectMembers call.
 */
package com.dalvotix.android.ui.activity;

import com.company.basesdk.ui.view.mvpview.BaseMvpActivity_MembersInjector;
import com.dalvotix.android.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ChangePasswordActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ChangePasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
