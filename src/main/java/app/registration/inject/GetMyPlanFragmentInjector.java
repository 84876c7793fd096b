/*
 * One-method contract a component implements to inject a GetMyPlanFragment.
 */
package app.registration.inject;

import app.shred.android.feature.registration.presentation.GetMyPlanFragment;

public interface GetMyPlanFragmentInjector {
  void injectGetMyPlanFragment(GetMyPlanFragment fragment);
}
