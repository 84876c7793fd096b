/*
 * Contract that the generated activity component is cast to so it can inject a StartActivity.
 */
package app.landing;

import app.shred.android.feature.start.StartActivity;

public interface StartActivityInjector {
    void injectStartActivity(StartActivity startActivity);
}
