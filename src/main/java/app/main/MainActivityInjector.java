/*
 * Member-injection method that MainActivityListener casts the activity component to.
 */
package app.main;

import app.shred.android.ui.main.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
