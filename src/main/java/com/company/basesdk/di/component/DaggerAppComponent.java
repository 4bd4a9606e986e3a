/*
 * Implements AppComponent with explicit providers. The Builder checks that both inputs are set;
 * initialize then wraps the Application as a constant and the other three objects in lazy
 * providers. Nothing but the Application is created until an accessor is first called. The
 * repository manager and the error handler read the GlobalConfigModule through the Builder at that
 * moment.
 */
package com.company.basesdk.di.component;

import android.app.Application;

import com.company.basesdk.di.module.GlobalConfigModule;
import com.company.basesdk.integration.AppManager;
import com.company.basesdk.integration.IRepositoryManager;
import com.company.basesdk.integration.RepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Singletons of the app graph: each provider is scoped with DoubleCheck, so every screen component
 * gets the same repository manager, error handler and AppManager.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> applicationProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck runs each wrapped get() only once, with double-checked locking, and returns that
   * same object afterwards.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.repositoryManagerProvider =
        DoubleCheck.provider(
            new Provider<IRepositoryManager>() {
              @Override
              public IRepositoryManager get() {
                // RepositoryManager receives the whole module and reads its options itself when it
                // first builds Retrofit.
                return new RepositoryManager(applicationProvider.get(), builder.globalConfigModule);
              }
            });
    this.rxErrorHandlerProvider =
        DoubleCheck.provider(
            new Provider<RxErrorHandler>() {
              @Override
              public RxErrorHandler get() {
                // The error listener is whatever applyOptions set; it is null if
                // responseErrorListener was never called.
                return new RxErrorHandler(
                    applicationProvider.get(), builder.globalConfigModule.provideResponseErrorListener());
              }
            });
    this.appManagerProvider =
        DoubleCheck.provider(
            new Provider<AppManager>() {
              @Override
              public AppManager get() {
                return new AppManager();
              }
            });
  }

  @Override
  public Application application() {
    // Returns the same Application that was passed to the Builder, on every call.
    return applicationProvider.get();
  }

  @Override
  public IRepositoryManager repositoryManager() {
    return repositoryManagerProvider.get();
  }

  @Override
  public RxErrorHandler rxErrorHandler() {
    return rxErrorHandlerProvider.get();
  }

  @Override
  public AppManager appManager() {
    return appManagerProvider.get();
  }

  /**
   * Private, so instances only come from builder(), typed as AppComponent.Builder.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private GlobalConfigModule globalConfigModule;

    @Override
    public Builder application(Application application) {
      // checkNotNull rejects a null argument at once with a NullPointerException.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
      this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
      return this;
    }

    @Override
    public AppComponent build() {
      // These checks catch a setter that was never called; a null argument was already rejected by
      // the setter.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      if (globalConfigModule == null) {
        throw new IllegalStateException(GlobalConfigModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
