/*
 * Member-injection method that LoginActivityListener casts the activity component to.
 */
package app.forgotpassword;

import app.shred.android.ui.login.LoginActivity;

public interface LoginActivityInjector {
    void inject(LoginActivity loginActivity);
}
