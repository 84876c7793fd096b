/*
 * One-method contract a component implements to inject a FitnessCircuitTestFragment.
 */
package app.registration.inject;

public interface FragmentHostInjector {
  void injectFragmentHost(FitnessCircuitTestFragment fragment);
}
