/*
 * One-method contract a component implements to inject a FitnessTestRepsFragment.
 */
package app.registration.inject;

public interface OnboardingStepInjector {
  void injectOnboardingStep(FitnessTestRepsFragment fragment);
}
