/*
 * Kotlin no-argument function, with arity 0 passed to Lambda, for the start landing fragment;
 * switching_field picks what invoke does. Cases 0 and 2 call startAuthFlow with the login and
 * signup source extras, case 1 starts LoginActivity through the fragment's createIntent, and case
 * 3 calls openRegistration.
 */
package unnamed;

import app.shred.android.feature.start.StartLandingFragment;
import app.shred.android.ui.login.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.Objects;

public final class StartLandingAction extends Lambda implements Function0 {
  public final Object $receiver;
  public final int switching_field;


  public StartLandingAction(int switchingField, Object receiver) {
    super(0);
    this.switching_field = switchingField;
    this.$receiver = receiver;
  }

  @Override
  public final Object invoke() {
    switch (this.switching_field) {
      case 0:
        StartLandingFragment.startAuthFlow((StartLandingFragment)this.$receiver, "extra_source_login");
        // Each branch returns Unit.INSTANCE, the value a Function0 standing for a Unit-returning
        // Kotlin lambda must give back.
        return Unit.INSTANCE;
      case 1:
        StartLandingFragment fragment = (StartLandingFragment)this.$receiver;
        StartLandingFragment.Companion companion = StartLandingFragment.Companion;
        // Throws a NullPointerException if the receiver is null, before startActivity is reached.
        Objects.requireNonNull(fragment);
        fragment.startActivity(fragment.createIntent(LoginActivity.class));
        return Unit.INSTANCE;
      case 2:
        StartLandingFragment.startAuthFlow((StartLandingFragment)this.$receiver, "extra_source_signup");
        return Unit.INSTANCE;
      case 3:
        StartLandingFragment fragment2 = (StartLandingFragment)this.$receiver;
        StartLandingFragment.Companion companion2 = StartLandingFragment.Companion;
        fragment2.openRegistration();
        return Unit.INSTANCE;
      default:
        // Any other switching_field throws a NullPointerException.
        throw null;
    }
  }
}
