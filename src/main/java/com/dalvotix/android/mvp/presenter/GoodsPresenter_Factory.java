/*
 * Dagger factory for GoodsPresenter. Each get() reads the model and view from their providers,
 * runs the constructor, then fills mErrorHandler, mAppManager and mApplication through
 * GoodsPresenter_MembersInjector's static setters, returning a new instance every time. The five
 * providers are stored as given and read only when an instance is built.
 */
package com.dalvotix.android.mvp.presenter;

import android.app.Application;

import com.company.basesdk.integration.AppManager;
import com.dalvotix.android.mvp.contract.GoodsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsPresenter_Factory implements Factory<GoodsPresenter> {
  private final Provider<GoodsContract.Model> modelProvider;

  private final Provider<GoodsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public GoodsPresenter_Factory(
      Provider<GoodsContract.Model> modelProvider,
      Provider<GoodsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GoodsPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Each Provider is read once per instance, in the order model, view, error handler, app manager,
   * application; constructor injection finishes before any field is set.
   */
  public static GoodsPresenter provideInstance(
      Provider<GoodsContract.Model> modelProvider,
      Provider<GoodsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    GoodsPresenter instance =
        new GoodsPresenter(modelProvider.get(), rootViewProvider.get());
    GoodsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    GoodsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    GoodsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * create only stores the providers; nothing is built until get() is called.
   */
  public static GoodsPresenter_Factory create(
      Provider<GoodsContract.Model> modelProvider,
      Provider<GoodsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new GoodsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Only runs the constructor: a presenter made here keeps null mErrorHandler, mAppManager and
   * mApplication until a MembersInjector fills them.
   */
  public static GoodsPresenter newGoodsPresenter(
      GoodsContract.Model model, GoodsContract.View rootView) {
    return new GoodsPresenter(model, rootView);
  }
}
