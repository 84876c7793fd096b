/*
 * Declares the callback a Hilt component uses to inject dependencies into a ClassSessionFragment.
 */
package app.shred.classsession.ui;

import app.shred.android.feature.classSession.presentation.ClassSessionFragment;

@SuppressWarnings("unused")
public interface ClassSessionInjector {

    void injectClassSessionFragment(ClassSessionFragment fragment);
}
