/*
 * Declares the callback a Hilt component uses to inject dependencies into an AsyncVideoFragment.
 */
package app.shred.classsession.ui;

import app.shred.android.feature.classSession.presentation.AsyncVideoFragment;

@SuppressWarnings("unused")
public interface AsyncVideoInjector {

    void injectAsyncVideoFragment(AsyncVideoFragment fragment);
}
