/*
 * Member-injection method that MainFragmentBase casts its fragment component to.
 */
package app.main;

import app.shred.android.ui.main.MainFragment;

public interface MainFragmentInjector {
    void inject(MainFragment mainFragment);
}
