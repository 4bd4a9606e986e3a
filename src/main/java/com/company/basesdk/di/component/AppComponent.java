/*
 * Dagger component for the app-wide singletons; DaggerAppComponent implements it, and
 * BaseApplication builds it through the Builder.
 */
package com.company.basesdk.di.component;

import android.app.Application;

import com.company.basesdk.di.module.GlobalConfigModule;
import com.company.basesdk.integration.AppManager;
import com.company.basesdk.integration.IRepositoryManager;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * App-wide objects that the screens' components depend on. One instance lives in BaseApplication.
 */
@Singleton
@Component(modules = GlobalConfigModule.class)
public interface AppComponent {
    Application application();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    AppManager appManager();

    /**
     * Both setters must be called before build: the Application is bound as an instance, and
     * GlobalConfigModule carries the options from IConfiguration.applyOptions.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        Builder globalConfigModule(GlobalConfigModule globalConfigModule);

        AppComponent build();
    }
}
