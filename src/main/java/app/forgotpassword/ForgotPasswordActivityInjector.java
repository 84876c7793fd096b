/*
 * Member-injection method that ForgotPasswordActivityListener casts the activity component to.
 */
package app.forgotpassword;

import app.shred.android.ui.login.ForgotPasswordActivity;

public interface ForgotPasswordActivityInjector {
    void inject(ForgotPasswordActivity forgotPasswordActivity);
}
