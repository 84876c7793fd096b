/*
 * Injects a DeepLinkActivityBase once its context becomes available. The listener holds the
 * activity and sets the activity's injected flag before calling DeepLinkActivityInjector.
 */
package app.shred.android.injection.deepLink;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.shred.android.feature.deepLink.DeepLinkActivity;

public class DeepLinkActivityContextListener implements OnContextAvailableListener {

    public final DeepLinkActivityBase activity;

    public DeepLinkActivityContextListener(DeepLinkActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is checked and set before injecting, so later context callbacks skip injection;
        // the cast requires the activity to be a DeepLinkActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((DeepLinkActivityInjector)activity.generatedComponent()).injectDeepLinkActivity((DeepLinkActivity)activity);
        }
    }
}
