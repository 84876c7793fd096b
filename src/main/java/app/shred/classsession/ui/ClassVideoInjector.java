/*
 * Declares the callback a Hilt component uses to inject dependencies into a ClassVideoFragment.
 */
package app.shred.classsession.ui;

import app.shred.android.feature.classSession.presentation.ClassVideoFragment;

@SuppressWarnings("unused")
public interface ClassVideoInjector {

    void injectClassVideoFragment(ClassVideoFragment fragment);
}
