/*
 * Builds the user-screen dependency graph from an AppComponent and a UserContract.View, then fills
 * presenter and helper fields on the login, password, store and profile screens listed in
 * UserComponent. builder() returns a Builder that must receive both inputs before build(), and the
 * private constructor runs initialize once to wire every provider. Model, presenter, LoadingUtils
 * and StoreDao providers are wrapped in DoubleCheck, so one component instance hands the same
 * object to every screen it injects, while the app-level providers ask AppComponent again on each
 * get. Each public inject forwards to a private method that sets fields through the
 * MembersInjector helpers.
 */
package com.dalvotix.android.di.component;

import android.app.Application;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.integration.AppManager;
import com.company.basesdk.integration.IRepositoryManager;
import com.company.basesdk.ui.view.mvpview.BaseMvpActivity_MembersInjector;
import com.company.basesdk.ui.view.mvpview.BaseMvpFragment_MembersInjector;
import com.dalvotix.android.dao.StoreDao;
import com.dalvotix.android.di.module.UserModule_ProvideLoadingUtilsFactory;
import com.dalvotix.android.di.module.UserModule_ProvideStoreDaoFactory;
import com.dalvotix.android.mvp.contract.UserContract;
import com.dalvotix.android.mvp.model.UserModel;
import com.dalvotix.android.mvp.model.UserModel_Factory;
import com.dalvotix.android.mvp.presenter.UserPresenter;
import com.dalvotix.android.mvp.presenter.UserPresenter_Factory;
import com.dalvotix.android.ui.activity.BackPasswordActivity;
import com.dalvotix.android.ui.activity.BackPasswordActivity_MembersInjector;
import com.dalvotix.android.ui.activity.ChangePasswordActivity;
import com.dalvotix.android.ui.activity.LoginActivity;
import com.dalvotix.android.ui.activity.LoginActivityNew;
import com.dalvotix.android.ui.activity.LoginActivityNew_MembersInjector;
import com.dalvotix.android.ui.activity.LoginActivity_MembersInjector;
import com.dalvotix.android.ui.activity.NowLoginActivity;
import com.dalvotix.android.ui.activity.NowLoginActivity_MembersInjector;
import com.dalvotix.android.ui.activity.ResetPasswordActivity;
import com.dalvotix.android.ui.activity.SearchStoreActivity;
import com.dalvotix.android.ui.activity.SearchStoreActivity_MembersInjector;
import com.dalvotix.android.ui.activity.SetPasswordActivity;
import com.dalvotix.android.ui.activity.SetPasswordActivity_MembersInjector;
import com.dalvotix.android.ui.activity.SwitchStoreActivity;
import com.dalvotix.android.ui.activity.SwitchStoreActivity_MembersInjector;
import com.dalvotix.android.ui.activity.UserInfoActivity;
import com.dalvotix.android.ui.activity.UserInfoActivity_MembersInjector;
import com.dalvotix.android.ui.fragment.MeFragmentNew;
import com.dalvotix.android.ui.fragment.MeFragmentNew_MembersInjector;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The suppression covers the raw Provider cast in initialize, where the model provider is passed
 * to the presenter factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUserComponent implements UserComponent {
  // Reads the repository manager from the AppComponent on every get; the model provider below is
  // built on it.
  private RepositoryManagerProvider repositoryManagerProvider;

  // Wrapped in DoubleCheck, so one UserModel is created on first use and reused for the life of
  // this component.
  private Provider<UserModel> userModelProvider;

  // Always returns the view given to the builder; the presenter, LoadingUtils and StoreDao
  // factories all draw from it.
  private Provider<UserContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  // Cached like the model, so every screen injected by one component instance receives the same
  // presenter object.
  private Provider<UserPresenter> userPresenterProvider;

  private Provider<LoadingUtils> provideLoadingUtilsProvider;

  // Only SwitchStoreActivity draws from this provider.
  private Provider<StoreDao> provideStoreDaoProvider;

  // Private so that instances come only through Builder.build, which has already checked both
  // inputs.
  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static UserComponent.Builder builder() {
    return new Builder();
  }

  // Providers are built in dependency order: each factory receives the field values at the moment
  // of its call, so moving a line above the providers it uses would hand that factory null. The
  // four AppComponent wrappers are not cached here.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Nothing is resolved at this point; DoubleCheck runs the presenter factory on the first get
    // of userPresenterProvider and keeps that result.
    this.userPresenterProvider = DoubleCheck.provider(UserPresenter_Factory.create((Provider) userModelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider));
    this.provideLoadingUtilsProvider = DoubleCheck.provider(UserModule_ProvideLoadingUtilsFactory.create(viewProvider));
    this.provideStoreDaoProvider = DoubleCheck.provider(UserModule_ProvideStoreDaoFactory.create(viewProvider));
  }

  // Each public inject forwards to a private method below; calling inject again on the same screen
  // sets the same cached objects again.
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(UserInfoActivity activity) {
    injectUserInfoActivity(activity);
  }

  @Override
  public void inject(SwitchStoreActivity activity) {
    injectSwitchStoreActivity(activity);
  }

  @Override
  public void inject(SearchStoreActivity activity) {
    injectSearchStoreActivity(activity);
  }

  @Override
  public void inject(NowLoginActivity activity) {
    injectNowLoginActivity(activity);
  }

  @Override
  public void inject(LoginActivityNew loginActivity) {
    injectLoginActivityNew(loginActivity);
  }

  @Override
  public void inject(SetPasswordActivity activity) {
    injectSetPasswordActivity(activity);
  }

  @Override
  public void inject(MeFragmentNew meFragmentNew) {
    injectMeFragmentNew(meFragmentNew);
  }

  @Override
  public void inject(ChangePasswordActivity activity) {
    injectChangePasswordActivity(activity);
  }

  @Override
  public void inject(BackPasswordActivity activity) {
    injectBackPasswordActivity(activity);
  }

  @Override
  public void inject(ResetPasswordActivity activity) {
    injectResetPasswordActivity(activity);
  }

  // Sets the presenter through the base activity's injector, then the screen's own LoadingUtils
  // field; both come from cached providers, so repeated calls return identical objects.
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    LoginActivity_MembersInjector.injectMLoadingUtils(instance, provideLoadingUtilsProvider.get());
    return instance;
  }

  private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    UserInfoActivity_MembersInjector.injectMLoadingUtils(instance, provideLoadingUtilsProvider.get());
    return instance;
  }

  // The only screen here that also receives the StoreDao.
  private SwitchStoreActivity injectSwitchStoreActivity(SwitchStoreActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    SwitchStoreActivity_MembersInjector.injectMLoadingUtils(instance, provideLoadingUtilsProvider.get());
    SwitchStoreActivity_MembersInjector.injectMStoreDao(instance, provideStoreDaoProvider.get());
    return instance;
  }

  private SearchStoreActivity injectSearchStoreActivity(SearchStoreActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    SearchStoreActivity_MembersInjector.injectMLoadingUtils(instance, provideLoadingUtilsProvider.get());
    return instance;
  }

  private NowLoginActivity injectNowLoginActivity(NowLoginActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    NowLoginActivity_MembersInjector.injectMLoadingUtils(instance, provideLoadingUtilsProvider.get());
    return instance;
  }

  private LoginActivityNew injectLoginActivityNew(LoginActivityNew instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    LoginActivityNew_MembersInjector.injectMLoadingUtils(instance, provideLoadingUtilsProvider.get());
    return instance;
  }

  private SetPasswordActivity injectSetPasswordActivity(SetPasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    // This screen's injector exposes injectLoadingUtils rather than injectMLoadingUtils; the
    // object passed is the same shared instance.
    SetPasswordActivity_MembersInjector.injectLoadingUtils(instance, provideLoadingUtilsProvider.get());
    return instance;
  }

  // The fragment takes its presenter through the base fragment injector instead of the activity
  // one.
  private MeFragmentNew injectMeFragmentNew(MeFragmentNew instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    MeFragmentNew_MembersInjector.injectMLoadingUtils(instance, provideLoadingUtilsProvider.get());
    return instance;
  }

  // Only the presenter is set; this screen gets no LoadingUtils.
  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private BackPasswordActivity injectBackPasswordActivity(BackPasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    BackPasswordActivity_MembersInjector.injectMLoadingUtils(instance, provideLoadingUtilsProvider.get());
    return instance;
  }

  // Like ChangePasswordActivity, this screen receives only the presenter.
  private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  // Each setter rejects null at once with a NullPointerException and may be called again, the last
  // value winning; build then throws IllegalStateException naming whichever input was never set,
  // so no component exists with either one missing.
  private static final class Builder implements UserComponent.Builder {
    private AppComponent appComponent;

    private UserContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(UserContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public UserComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(UserContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }
  }

  // Asks the AppComponent for the value on every get and caches nothing itself; a null result
  // becomes a NullPointerException carrying the message below. The three providers that follow
  // work the same way for the error handler, app manager and application.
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
