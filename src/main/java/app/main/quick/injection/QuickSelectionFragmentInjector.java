/*
 * Member-injection method that QuickSelectionFragmentBase casts its fragment component to.
 */
package app.main.quick.injection;

import app.shred.android.ui.main.quick.QuickSelectionFragment;

public interface QuickSelectionFragmentInjector {
    void inject(QuickSelectionFragment quickSelectionFragment);
}
