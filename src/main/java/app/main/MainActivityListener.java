/*
 * Performs MainActivityBase's single Hilt injection when the activity's context becomes available.
 */
package app.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.shred.android.ui.main.MainActivity;

public class MainActivityListener implements OnContextAvailableListener {
    /**
     * Used to test and set the injected flag and to fetch the component.
     */
    public final MainActivityBase activity;

    public MainActivityListener(MainActivityBase activity) {
        this.activity = activity;
    }

    // Injects the activity once, as soon as its context is available.
    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Throws ClassCastException if the component is not a MainActivityInjector or the
            // instance is not a MainActivity.
            activity.injected = true;
            ((MainActivityInjector) activity.generatedComponent()).inject((MainActivity) activity);
        }
    }
}
