/*
 * Injects a RegistrationActivity from its Hilt activity component the first time a context becomes
 * available.
 */
package app.registration.inject;

import android.content.Context;

import app.shred.android.feature.registration.presentation.RegistrationActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class RegistrationContextListener implements OnContextAvailableListener {
    public final InjectableRegistrationActivity activity;

    public RegistrationContextListener(InjectableRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Ignores the context argument. The activity's injected flag stops a repeat injection, and
        // the casts throw unless the component is a RegistrationActivityInjector and the activity
        // a RegistrationActivity.
        if (!activity.injected) {
            // Guard against calling injection more than once.
            activity.injected = true;
            ((RegistrationActivityInjector) activity.generatedComponent())
                    .injectRegistrationActivity((RegistrationActivity) activity);
        }
    }
}
