/*
 * Puts a presenter into BaseMvpActivity.mPresenter in one of two ways. A MembersInjector instance
 * draws a value from its Provider on each injectMembers call. The static injectMPresenter instead
 * writes whatever value the caller passes in.
 */
package com.company.basesdk.ui.view.mvpview;

import com.company.basesdk.ui.view.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter declared in BaseMvpActivity; the screens' injectors call the static method.
 */
public final class BaseMvpActivity_MembersInjector<P extends IPresenter>
    implements MembersInjector<BaseMvpActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseMvpActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseMvpActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseMvpActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<P> instance) {
    // The provider is asked again on every call; whether repeated injections share one presenter
    // depends on how that provider scopes it.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(
      BaseMvpActivity<P> instance, P mPresenter) {
    // A direct field write, which works because this class is in the same package as the protected
    // field.
    instance.mPresenter = mPresenter;
  }
}
