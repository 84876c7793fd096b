/*
 * Receives fragment results for StartLandingFragment, with the action code choosing how each
 * result is handled. Code 1 ignores the key and bundle and only dismisses the consent dialog. Code
 * 0 reads the consent source from the bundle to decide between the login and signup paths.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.landing.LandingEvent;
import app.shred.android.feature.start.StartLandingFragment;
import app.shred.android.ui.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class StartLandingResultListener implements FragmentResultListener {
    public final int action;
    /**
     * Must be a StartLandingFragment; it is cast only when a result arrives.
     */
    public final Object fragment;

    public StartLandingResultListener(int i, Object obj) {
        this.action = i;
        this.fragment = obj;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                // Both arguments must be non-null even though code 1 never reads them; the
                // Intrinsics checks throw otherwise.
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
                StartLandingFragment startLandingFragment = (StartLandingFragment) this.fragment;
                StartLandingFragment.Companion companion = StartLandingFragment.Companion;
                startLandingFragment.dismissConsentDialog();
            } else {
                // Codes other than 0 and 1 throw a NullPointerException.
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(bundle, "b");
            StartLandingFragment startLandingFragment = (StartLandingFragment) this.fragment;
            StartLandingFragment.Companion companion = StartLandingFragment.Companion;
            Objects.requireNonNull(startLandingFragment);
            // "extra_gdpr_source" picks the next screen: login opens LoginActivity and signup
            // navigates to sign-up. Both first dismiss the dialog and record the consent
            // (ShowContent) with the view model.
            if (Intrinsics.areEqual((Object) bundle.getString("extra_gdpr_source"), (Object) "extra_source_login")) {
                startLandingFragment.dismissConsentDialog();
                startLandingFragment.getViewModel().actions.tryEmit(LandingEvent.ShowContent.INSTANCE);
                startLandingFragment.startActivity(startLandingFragment.createIntent(LoginActivity.class));
            } else if (Intrinsics.areEqual((Object) bundle.getString("extra_gdpr_source"), (Object) "extra_source_signup")) {
                startLandingFragment.dismissConsentDialog();
                startLandingFragment.getViewModel().actions.tryEmit(LandingEvent.ShowContent.INSTANCE);
                startLandingFragment.navigateToSignup();
            } else {
                // A bundle with no source, or with any other value, reaches this exception with
                // nothing dismissed or emitted, because the dismiss and emit calls sit inside each
                // branch.
                throw new IllegalStateException("Should not reach here for GDPR");
            }
        }
    }
}
