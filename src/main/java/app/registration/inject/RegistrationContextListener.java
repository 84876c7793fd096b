package app.registration.inject;

import android.content.Context;

import app.shred.android.feature.registration.presentation.RegistrationActivity;

public class RegistrationContextListener implements d1.a.d.b {
    public final InjectableRegistrationActivity activity;

    public RegistrationContextListener(InjectableRegistrationActivity activity) {
        this.activity = activity;
    }

    /**
     * The context argument is unused. The activity's flag makes repeated calls inject only once,
     * and the cast requires a RegistrationActivity.
     */
    @Override
    public void a(Context context) {
        if (!activity.injected) {
            // Guard against calling injection more than once.
            activity.injected = true;
            ((RegistrationActivityInjector) activity.generatedComponent())
                    .injectRegistrationActivity((RegistrationActivity) activity);
        }
    }
}
