/*
 * One-method contract a component implements to inject a CoachingStyleFragment.
 */
package app.registration.inject;

import app.shred.android.feature.registration.presentation.CoachingStyleFragment;

public interface CoachingStyleFragmentInjector {
  void injectCoachingStyleFragment(CoachingStyleFragment fragment);
}
