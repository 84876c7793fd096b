/*
 * Builds the app-wide Dagger component when it is first needed and uses it to fill the
 * application's own injected fields at startup.
 */
package app.di;

import android.app.Application;

import app.shred.android.ShredApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base application that holds the component manager and injects the application
 * before {@link Application#onCreate()} runs.
 */
public abstract class GeneratedApplicationBase extends Application implements GeneratedComponentManager<Object> {
  /**
   * The supplier does not run here. The manager calls it the first time the component is
   * requested, and onCreate below triggers that first request.
   */
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerAppComponent.builder()
              .applicationContextModule(new ApplicationContextModule(GeneratedApplicationBase.this))
              .build();
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Both casts must hold at runtime: the component must implement ApplicationInjector and the
   * running object must be a ShredApplication. Otherwise a ClassCastException stops startup.
   */
  @Override
  public void onCreate() {
    ((ApplicationInjector) generatedComponent()).inject((ShredApplication) this);
    super.onCreate();
  }
}
