/*
 * Declares the callback a Hilt component uses to inject dependencies into a DeepLinkActivity.
 */
package app.shred.android.injection.deepLink;

import app.shred.android.feature.deepLink.DeepLinkActivity;

@SuppressWarnings("unused")
public interface DeepLinkActivityInjector {
    void injectDeepLinkActivity(DeepLinkActivity activity);
}
