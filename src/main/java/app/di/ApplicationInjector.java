package app.di;

import app.shred.android.ShredApplication;

/**
 * Injects the dependencies of the application.
 */
public interface ApplicationInjector {

  /**
   * Called from GeneratedApplicationBase.onCreate, before super.onCreate() runs.
   */
  void inject(ShredApplication shredApplication);
}
