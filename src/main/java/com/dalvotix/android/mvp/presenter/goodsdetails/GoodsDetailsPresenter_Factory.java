/*
 * Builds GoodsDetailsPresenter instances for dependency injection. get delegates to
 * provideInstance, which first calls the constructor with the model and view. It then fills the
 * error handler, app manager and application fields through GoodsDetailsPresenter_MembersInjector;
 * those fields exist only on a constructed instance, so this order is required. create wraps five
 * providers in a factory, and newGoodsDetailsPresenter builds a presenter with no fields injected.
 */
package com.dalvotix.android.mvp.presenter.goodsdetails;

import android.app.Application;

import com.company.basesdk.integration.AppManager;
import com.dalvotix.android.mvp.contract.goodsdetails.GoodsDetailsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsDetailsPresenter_Factory implements Factory<GoodsDetailsPresenter> {
  /**
   * Each provider is read again on every get call, so each presenter receives whatever its
   * provider returns at that moment.
   */
  private final Provider<GoodsDetailsContract.Model> modelProvider;

  private final Provider<GoodsDetailsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public GoodsDetailsPresenter_Factory(
      Provider<GoodsDetailsContract.Model> modelProvider,
      Provider<GoodsDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Returns a new presenter on each call; this factory keeps no instance of its own.
   */
  @Override
  public GoodsDetailsPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static GoodsDetailsPresenter provideInstance(
      Provider<GoodsDetailsContract.Model> modelProvider,
      Provider<GoodsDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor arguments are resolved first; the field providers are called only after the
    // instance exists.
    GoodsDetailsPresenter instance =
        new GoodsDetailsPresenter(modelProvider.get(), rootViewProvider.get());
    GoodsDetailsPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    GoodsDetailsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    GoodsDetailsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same effect as the constructor; no provider is called here.
   */
  public static GoodsDetailsPresenter_Factory create(
      Provider<GoodsDetailsContract.Model> modelProvider,
      Provider<GoodsDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new GoodsDetailsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * The three injected fields stay null here, so the caller must inject them, for example with
   * GoodsDetailsPresenter_MembersInjector, before getGoodsSellDetails uses mErrorHandler.
   */
  public static GoodsDetailsPresenter newGoodsDetailsPresenter(
      GoodsDetailsContract.Model model, GoodsDetailsContract.View rootView) {
    return new GoodsDetailsPresenter(model, rootView);
  }
}
