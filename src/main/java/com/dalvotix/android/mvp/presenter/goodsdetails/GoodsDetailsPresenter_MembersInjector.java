/*
 * Sets GoodsDetailsPresenter's three injected fields on an instance that already exists.
 * injectMembers reads each provider once and writes mErrorHandler, mAppManager and mApplication in
 * that order through the static setters. GoodsDetailsPresenter_Factory calls the same setters
 * directly after construction. Those fields have no access modifier, so these direct writes only
 * compile from the presenter's own package.
 */
package com.dalvotix.android.mvp.presenter.goodsdetails;

import android.app.Application;

import com.company.basesdk.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsDetailsPresenter_MembersInjector implements MembersInjector<GoodsDetailsPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public GoodsDetailsPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Same as the constructor; it stores the providers without calling them.
   */
  public static MembersInjector<GoodsDetailsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new GoodsDetailsPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Overwrites any values already in the fields; calling it twice fetches from the providers
   * again.
   */
  @Override
  public void injectMembers(GoodsDetailsPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Stores the value exactly as given, including null.
   */
  public static void injectMErrorHandler(
      GoodsDetailsPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(
      GoodsDetailsPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(
      GoodsDetailsPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
