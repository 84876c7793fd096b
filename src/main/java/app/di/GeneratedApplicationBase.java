package app.di;

import android.app.Application;

import app.shred.android.ShredApplication;

import g1.a.b.b;

/**
 * Base application that holds the component manager and injects the application
 * before {@link Application#onCreate()} runs.
 */
public abstract class GeneratedApplicationBase extends Application implements b {
  public final g1.a.a.c.c.c componentManager =
      new g1.a.a.c.c.c(new g1.a.a.c.c.d() {});

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((ApplicationInjector) generatedComponent()).inject((ShredApplication) this);
    // Runs after inject, so injected fields are set before base startup work; the cast fails
    // unless this is a ShredApplication.
    super.onCreate();
  }
}
