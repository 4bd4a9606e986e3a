/*
 * Wires the home fragment and the function-management activity from one shared set of providers.
 * The builder needs the view and AppComponent, and build then creates the component, whose
 * constructor runs initialize at once. The model comes from the repository manager, and the
 * presenter from the model, the view, the error handler, the AppManager and the Application. Both
 * targets receive a presenter, a LoadingUtils and a FuncDao. Each is wrapped in DoubleCheck, so
 * one component hands the same instance of each to every target it injects.
 */
package com.dalvotix.android.di.component;

import android.app.Application;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.integration.AppManager;
import com.company.basesdk.integration.IRepositoryManager;
import com.company.basesdk.ui.view.mvpview.BaseMvpActivity_MembersInjector;
import com.company.basesdk.ui.view.mvpview.BaseMvpFragment_MembersInjector;
import com.dalvotix.android.dao.FuncDao;
import com.dalvotix.android.di.module.HomeModule_ProvideFuncDaoFactory;
import com.dalvotix.android.di.module.HomeModule_ProvideLoadingUtilsFactory;
import com.dalvotix.android.mvp.contract.HomeContract;
import com.dalvotix.android.mvp.model.HomeModel;
import com.dalvotix.android.mvp.model.HomeModel_Factory;
import com.dalvotix.android.mvp.presenter.HomePresenter;
import com.dalvotix.android.mvp.presenter.HomePresenter_Factory;
import com.dalvotix.android.ui.activity.FuncManageActivity;
import com.dalvotix.android.ui.activity.FuncManageActivity_MembersInjector;
import com.dalvotix.android.ui.fragment.HomeFragment;
import com.dalvotix.android.ui.fragment.HomeFragment_MembersInjector;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<HomeModel> homeModelProvider;

  private Provider<HomeContract.View> provideViewProvider;

  private Provider<IRepositoryManager> getIRepositoryManagerProvider;

  private Provider<RxErrorHandler> getRxErrorHandlerProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private Provider<LoadingUtils> provideLoadingUtilsProvider;

  private Provider<FuncDao> provideFuncDaoProvider;

  /**
   * Providers must be assigned in this order because later factories take earlier fields as
   * arguments; moving a line below its first use would pass a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getIRepositoryManagerProvider =
        new Provider<IRepositoryManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck creates the model on the first get, then reuses it for every later presenter
    // request.
    this.homeModelProvider = DoubleCheck.provider(HomeModel_Factory.create(getIRepositoryManagerProvider));
    this.provideViewProvider = InstanceFactory.create(builder.view);
    this.getRxErrorHandlerProvider =
        new Provider<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The model provider is passed through a raw cast, and the AppManager and Application are read
    // from AppComponent only when the presenter is first built.
    this.homePresenterProvider =
        DoubleCheck.provider(HomePresenter_Factory.create(
            (Provider) homeModelProvider,
            provideViewProvider,
            getRxErrorHandlerProvider,
            new Provider<AppManager>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public AppManager get() {
                return Preconditions.checkNotNull(
                    appComponent.appManager(),
                    "Cannot return null from a non-@Nullable component method");
              }
            },
            new Provider<Application>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public Application get() {
                return Preconditions.checkNotNull(
                    appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
              }
            }));
    this.provideLoadingUtilsProvider =
        DoubleCheck.provider(HomeModule_ProvideLoadingUtilsFactory.create(provideViewProvider));
    // FuncDao, like LoadingUtils, is produced from the view alone, so both depend only on what was
    // passed to view().
    this.provideFuncDaoProvider = DoubleCheck.provider(HomeModule_ProvideFuncDaoFactory.create(provideViewProvider));
  }

  @Override
  public void inject(HomeFragment HomeFragment) {
    injectHomeFragment(HomeFragment);
  }

  @Override
  public void inject(FuncManageActivity FuncManageActivity) {
    injectFuncManageActivity(FuncManageActivity);
  }

  /**
   * The fragment goes through the fragment-side presenter injector, while FuncManageActivity below
   * uses the activity-side one; the presenter instance is the same.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    HomeFragment_MembersInjector.injectMLoadingUtils(instance, provideLoadingUtilsProvider.get());
    HomeFragment_MembersInjector.injectMFuncDao(instance, provideFuncDaoProvider.get());
    return instance;
  }

  /**
   * Sets FuncDao before LoadingUtils, the reverse of the fragment's order; the two values do not
   * depend on each other.
   */
  private FuncManageActivity injectFuncManageActivity(FuncManageActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    FuncManageActivity_MembersInjector.injectMFuncDao(instance, provideFuncDaoProvider.get());
    FuncManageActivity_MembersInjector.injectMLoadingUtils(
        instance, provideLoadingUtilsProvider.get());
    return instance;
  }

  /**
   * Private, so the component is only reachable through builder().build(), after both inputs have
   * been checked.
   */
  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements HomeComponent.Builder {
    private HomeContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder view(HomeContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks appComponent before view, so when both are missing, the error names AppComponent.
     */
    @Override
    public HomeComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(HomeContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }
  }
}
