/*
 * Wires the goods-details screens. A builder takes the screen's view and the app-wide
 * AppComponent, the constructor builds a chain of providers once, and each inject call pushes a
 * presenter (and, for two screens, a LoadingUtils) into the given activity. The model is built
 * from the repository manager. The presenter is built from that model, the view, the error
 * handler, the AppManager and the Application. The model, presenter and LoadingUtils are wrapped
 * in DoubleCheck, so each is created once per component and shared by every activity this
 * component injects.
 */
package com.dalvotix.android.di.component;

import android.app.Application;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.integration.AppManager;
import com.company.basesdk.integration.IRepositoryManager;
import com.company.basesdk.ui.view.mvpview.BaseMvpActivity_MembersInjector;
import com.dalvotix.android.di.module.GoodsDetailsModule_ProvideLoadingUtilsFactory;
import com.dalvotix.android.mvp.contract.goodsdetails.GoodsDetailsContract;
import com.dalvotix.android.mvp.model.goodsdetails.GoodsDetailsModel;
import com.dalvotix.android.mvp.model.goodsdetails.GoodsDetailsModel_Factory;
import com.dalvotix.android.mvp.presenter.goodsdetails.GoodsDetailsPresenter;
import com.dalvotix.android.mvp.presenter.goodsdetails.GoodsDetailsPresenter_Factory;
import com.dalvotix.android.ui.activity.goodsdetails.NewSanJiMingXiActivity;
import com.dalvotix.android.ui.activity.goodsdetails.NewSanJiMingXiActivity_MembersInjector;
import com.dalvotix.android.ui.activity.goodsdetails.ReposityDetailsActivity;
import com.dalvotix.android.ui.activity.goodsdetails.SanJiMingXiActivity;
import com.dalvotix.android.ui.activity.goodsdetails.SanJiMingXiActivity_MembersInjector;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerGoodsDetailsComponent implements GoodsDetailsComponent {
  private Provider<GoodsDetailsContract.View> provideViewProvider;

  private Provider<IRepositoryManager> getIRepositoryManagerProvider;

  private Provider<GoodsDetailsModel> goodsDetailsModelProvider;

  private Provider<RxErrorHandler> getRxErrorHandlerProvider;

  private Provider<GoodsDetailsPresenter> goodsDetailsPresenterProvider;

  private Provider<LoadingUtils> provideLoadingUtilsProvider;

  /**
   * Private, so the only way in is builder().build(), which has already checked that view and
   * appComponent are non-null.
   */
  private DaggerGoodsDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static GoodsDetailsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before a later factory takes it as an argument.
   * For example, the repository-manager provider must exist before the model, and the model and
   * view providers before the presenter; a field still null at that point would be handed on as
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Asks AppComponent for the repository manager on each get and throws a NullPointerException
    // with the message below if it returns null.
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
    // DoubleCheck builds the model on the first get and returns that same object afterwards, so
    // the repository-manager lookup runs only once through this path.
    this.goodsDetailsModelProvider =
        DoubleCheck.provider(GoodsDetailsModel_Factory.create(getIRepositoryManagerProvider));
    // Wraps the view passed to the builder; InstanceFactory returns that exact object on every
    // get.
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
    // The raw Provider cast passes the model provider without a generic type check. The AppManager
    // and Application lookups below run only when the presenter is first built, not when the
    // component is created.
    this.goodsDetailsPresenterProvider =
        DoubleCheck.provider(GoodsDetailsPresenter_Factory.create(
            (Provider) goodsDetailsModelProvider,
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
    // LoadingUtils is built from the view alone, and because it is wrapped in DoubleCheck, both
    // screens that take it get the same instance.
    this.provideLoadingUtilsProvider =
        DoubleCheck.provider(GoodsDetailsModule_ProvideLoadingUtilsFactory.create(provideViewProvider));
  }

  @Override
  public void inject(SanJiMingXiActivity sanJiMingXiActivity) {
    injectSanJiMingXiActivity(sanJiMingXiActivity);
  }

  @Override
  public void inject(NewSanJiMingXiActivity newSanJiMingXiActivity) {
    injectNewSanJiMingXiActivity(newSanJiMingXiActivity);
  }

  /**
   * This screen receives only the presenter; unlike the other two, it gets no LoadingUtils.
   */
  @Override
  public void inject(ReposityDetailsActivity reposityDetailsActivity) {
    injectReposityDetailsActivity(reposityDetailsActivity);
  }

  /**
   * Sets the presenter first, then LoadingUtils; both are set on an activity object that already
   * exists, so neither is available inside its constructor.
   */
  private SanJiMingXiActivity injectSanJiMingXiActivity(SanJiMingXiActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(
        instance, goodsDetailsPresenterProvider.get());
    SanJiMingXiActivity_MembersInjector.injectMLoadingUtils(
        instance, provideLoadingUtilsProvider.get());
    return instance;
  }

  private NewSanJiMingXiActivity injectNewSanJiMingXiActivity(NewSanJiMingXiActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(
        instance, goodsDetailsPresenterProvider.get());
    NewSanJiMingXiActivity_MembersInjector.injectMLoadingUtils(
        instance, provideLoadingUtilsProvider.get());
    return instance;
  }

  private ReposityDetailsActivity injectReposityDetailsActivity(ReposityDetailsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(
        instance, goodsDetailsPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two inputs. Each setter rejects null at once, and calling a setter again replaces
   * the earlier value.
   */
  private static final class Builder implements GoodsDetailsComponent.Builder {
    private GoodsDetailsContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder view(GoodsDetailsContract.View view) {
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
    public GoodsDetailsComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            GoodsDetailsContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsDetailsComponent(this);
    }
  }
}
