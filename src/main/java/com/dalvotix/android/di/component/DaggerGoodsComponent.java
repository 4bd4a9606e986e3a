/*
 * Wires the goods screens. The Builder takes the AppComponent and the screen's view, build checks
 * that both were set, and initialize creates every provider once per component. App-wide objects
 * are fetched from the AppComponent on each request, while the model, presenter and LoadingUtils
 * are wrapped in DoubleCheck, so one component hands out a single instance of each. If both
 * GoodsSearchActivity and GoodsInfoNewActivity are injected from the same component, they share
 * that one presenter.
 */
package com.dalvotix.android.di.component;

import android.app.Application;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.integration.AppManager;
import com.company.basesdk.integration.IRepositoryManager;
import com.company.basesdk.ui.view.mvpview.BaseMvpActivity_MembersInjector;
import com.dalvotix.android.di.module.GoodsModule_ProvideLoadingUtilsFactory;
import com.dalvotix.android.mvp.contract.GoodsContract;
import com.dalvotix.android.mvp.model.GoodsModel;
import com.dalvotix.android.mvp.model.GoodsModel_Factory;
import com.dalvotix.android.mvp.presenter.GoodsPresenter;
import com.dalvotix.android.mvp.presenter.GoodsPresenter_Factory;
import com.dalvotix.android.ui.activity.GoodsInfoNewActivity;
import com.dalvotix.android.ui.activity.GoodsInfoNewActivity_MembersInjector;
import com.dalvotix.android.ui.activity.GoodsSearchActivity;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGoodsComponent implements GoodsComponent {
  // Holds no cached value; each get asks the AppComponent again.
  private RepositoryManagerProvider repositoryManagerProvider;

  // DoubleCheck-wrapped, so the first GoodsModel made is the one every later request receives.
  private Provider<GoodsModel> goodsModelProvider;

  // Always returns the single view passed to the Builder.
  private Provider<GoodsContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<GoodsPresenter> goodsPresenterProvider;

  private Provider<LoadingUtils> provideLoadingUtilsProvider;

  // Private, so a component can only be made through Builder.build, after both inputs have been
  // checked.
  private DaggerGoodsComponent(Builder builder) {
    initialize(builder);
  }

  public static GoodsComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // The model is created lazily, on the first presenter request, from the repository manager the
    // AppComponent returns.
    this.goodsModelProvider = DoubleCheck.provider(GoodsModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The raw Provider cast on the model provider is why the class suppresses unchecked and
    // rawtypes warnings; the presenter is cached the same way as the model.
    this.goodsPresenterProvider = DoubleCheck.provider(GoodsPresenter_Factory.create((Provider) goodsModelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider));
    // LoadingUtils is built from the same view instance and cached, so one component gives out one
    // LoadingUtils.
    this.provideLoadingUtilsProvider = DoubleCheck.provider(GoodsModule_ProvideLoadingUtilsFactory.create(viewProvider));
  }

  @Override
  public void inject(GoodsSearchActivity activity) {
    injectGoodsSearchActivity(activity);
  }

  @Override
  public void inject(GoodsInfoNewActivity activity) {
    injectGoodsInfoNewActivity(activity);
  }

  private GoodsSearchActivity injectGoodsSearchActivity(GoodsSearchActivity instance) {
    // The first get creates the model and presenter; later calls on this component return the same
    // presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, goodsPresenterProvider.get());
    return instance;
  }

  private GoodsInfoNewActivity injectGoodsInfoNewActivity(GoodsInfoNewActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, goodsPresenterProvider.get());
    // Only this activity also gets a LoadingUtils; GoodsSearchActivity receives the presenter
    // alone.
    GoodsInfoNewActivity_MembersInjector.injectMLoadingUtils(instance, provideLoadingUtilsProvider.get());
    return instance;
  }

  // Both setters reject null at once through checkNotNull, and build rejects any setter that was
  // never called. Example: builder().view(v).build() without appComponent throws
  // IllegalStateException naming AppComponent.
  private static final class Builder implements GoodsComponent.Builder {
    private AppComponent appComponent;

    private GoodsContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(GoodsContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public GoodsComponent build() {
      // AppComponent is checked first, so when both inputs are missing the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(GoodsContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsComponent(this);
    }
  }

  // Each nested provider defers to one AppComponent method on every get and throws
  // NullPointerException if that method returns null, instead of passing null into the model or
  // presenter.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Fetched from the AppComponent on each presenter creation, which happens once because the
  // presenter is cached.
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same pattern as the other nested providers, for the AppManager.
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same pattern, for the Application instance the presenter receives.
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
