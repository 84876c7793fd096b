/*
 * Declares the callback a Hilt component uses to inject dependencies into a ClassCardFragment.
 */
package app.shred.android.feature.classFeed.presentation.classCard.action;

import app.shred.android.feature.classFeed.presentation.classCard.ClassCardFragment;

@SuppressWarnings("unused")
public interface ClassCardInjector {

    void injectClassCardFragment(ClassCardFragment fragment);
}
