/*
 * Wires the message list screen. The Builder takes the AppComponent and the MessageContract view,
 * build insists that both are present, and initialize sets up providers once per component.
 * App-wide objects are read from the AppComponent whenever a provider is asked. MessageModel,
 * MessagePresenter and LoadingUtils are DoubleCheck-wrapped, so this component creates each only
 * once. inject writes the presenter and the LoadingUtils into MsgListActivity.
 */
package com.dalvotix.android.di.component;

import android.app.Application;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.integration.AppManager;
import com.company.basesdk.integration.IRepositoryManager;
import com.company.basesdk.ui.view.mvpview.BaseMvpActivity_MembersInjector;
import com.dalvotix.android.di.module.MessageModule_ProvideLoadingUtilsFactory;
import com.dalvotix.android.mvp.contract.MessageContract;
import com.dalvotix.android.mvp.model.MessageModel;
import com.dalvotix.android.mvp.model.MessageModel_Factory;
import com.dalvotix.android.mvp.presenter.MessagePresenter;
import com.dalvotix.android.mvp.presenter.MessagePresenter_Factory;
import com.dalvotix.android.ui.activity.MsgListActivity;
import com.dalvotix.android.ui.activity.MsgListActivity_MembersInjector;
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
public final class DaggerMessageComponent implements MessageComponent {
  // Caches nothing; each get calls the AppComponent's repositoryManager again.
  private RepositoryManagerProvider repositoryManagerProvider;

  // DoubleCheck-wrapped, so every request after the first returns the same MessageModel.
  private Provider<MessageModel> messageModelProvider;

  // Always yields the one view given to the Builder.
  private Provider<MessageContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<MessagePresenter> messagePresenterProvider;

  private Provider<LoadingUtils> provideLoadingUtilsProvider;

  // Private, so a component only comes from Builder.build after both inputs have been checked.
  private DaggerMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static MessageComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // The model is built lazily, when the presenter is first requested, from the repository
    // manager the AppComponent returns.
    this.messageModelProvider = DoubleCheck.provider(MessageModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The raw cast on the model provider is the reason for the unchecked and rawtypes suppression;
    // the presenter is cached like the model.
    this.messagePresenterProvider = DoubleCheck.provider(MessagePresenter_Factory.create((Provider) messageModelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider));
    // LoadingUtils is made from the same view and cached, so one component yields one
    // LoadingUtils.
    this.provideLoadingUtilsProvider = DoubleCheck.provider(MessageModule_ProvideLoadingUtilsFactory.create(viewProvider));
  }

  @Override
  public void inject(MsgListActivity activity) {
    injectMsgListActivity(activity);
  }

  private MsgListActivity injectMsgListActivity(MsgListActivity instance) {
    // The first get creates the model and the presenter; injecting again from this component
    // reuses that presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, messagePresenterProvider.get());
    // Written after the presenter, through the activity's own injector helper.
    MsgListActivity_MembersInjector.injectMLoadingUtils(instance, provideLoadingUtilsProvider.get());
    return instance;
  }

  // The setters reject null immediately, and build fails for any input never set. Example:
  // builder().appComponent(c).build() throws IllegalStateException naming MessageContract.View.
  private static final class Builder implements MessageComponent.Builder {
    private AppComponent appComponent;

    private MessageContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(MessageContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MessageComponent build() {
      // AppComponent is checked first, so with both inputs missing the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MessageContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }
  }

  // Each nested provider calls one AppComponent method per get and turns a null result into a
  // NullPointerException, so null never reaches the model or presenter.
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

  // Read from the AppComponent when the presenter is first created, which happens only once per
  // component.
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

  // Same pattern, for the Application passed to the presenter.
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
