/*
 * Declares the callback a Hilt component uses to inject an AsyncSelectionFragment from the
 * asyncSelection package.
 */
package app.shred.android.feature.classFeed.presentation.asyncSelection2;

import app.shred.android.feature.classFeed.presentation.asyncSelection.AsyncSelectionFragment;

@SuppressWarnings("unused")
public interface AsyncSelectionFragmentInjector {

    void injectAsyncSelectionFragment(AsyncSelectionFragment fragment);
}
