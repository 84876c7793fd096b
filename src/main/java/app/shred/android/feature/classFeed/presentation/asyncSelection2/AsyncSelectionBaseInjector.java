/*
 * Declares the single callback through which a Hilt component injects the dependencies of an
 * AsyncSelectionCardFragment.
 */
package app.shred.android.feature.classFeed.presentation.asyncSelection2;

@SuppressWarnings("unused")
public interface AsyncSelectionBaseInjector {

    void injectBase(AsyncSelectionCardFragment fragment);
}
