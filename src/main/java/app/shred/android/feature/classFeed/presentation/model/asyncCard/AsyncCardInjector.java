/*
 * Declares the callback a Hilt component uses to inject dependencies into an AsyncCardFragment.
 */
package app.shred.android.feature.classFeed.presentation.model.asyncCard;

import app.shred.android.feature.classFeed.presentation.asyncCard.AsyncCardFragment;

@SuppressWarnings("unused")
public interface AsyncCardInjector {

    void injectAsyncCardFragment(AsyncCardFragment fragment);
}
