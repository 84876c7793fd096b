/*
 * Runs the one-time Hilt injection for ForgotPasswordActivityBase when its context becomes
 * available; that class's constructor registers it.
 */
package app.forgotpassword;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.shred.android.ui.login.ForgotPasswordActivity;

public class ForgotPasswordActivityListener implements OnContextAvailableListener {
    /**
     * Held so the listener can read and set the injected flag and reach the component.
     */
    public final ForgotPasswordActivityBase activity;

    public ForgotPasswordActivityListener(ForgotPasswordActivityBase activity) {
        this.activity = activity;
    }

    // Injects the activity once, as soon as its context is available.
    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Both casts assume the component implements ForgotPasswordActivityInjector and the
            // instance is a ForgotPasswordActivity; a mismatch in either throws
            // ClassCastException.
            activity.injected = true;
            ((ForgotPasswordActivityInjector) activity.generatedComponent()).inject((ForgotPasswordActivity) activity);
        }
    }
}
