/*
 * Injects a LoginActivityBase once, on its first context-available callback; the activity's own
 * constructor registers it.
 */
package app.forgotpassword;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.shred.android.ui.login.LoginActivity;

public class LoginActivityListener implements OnContextAvailableListener {
    /**
     * Gives access to the injected flag and to generatedComponent.
     */
    public final LoginActivityBase activity;

    public LoginActivityListener(LoginActivityBase activity) {
        this.activity = activity;
    }

    // Injects the activity once, as soon as its context is available.
    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The casts expect a LoginActivityInjector component and a LoginActivity instance;
            // anything else throws ClassCastException.
            activity.injected = true;
            ((LoginActivityInjector) activity.generatedComponent()).inject((LoginActivity) activity);
        }
    }
}
