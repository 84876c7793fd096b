/*
 * Injection contract that HiltFitnessTestCircuitFragmentBase invokes on its component at first
 * attach.
 */
package app.registration.inject;

import app.shred.android.feature.registration.presentation.FitnessTestCircuitFragment;

public interface FitnessTestCircuitFragmentInjector {
  void injectFitnessTestCircuitFragment(FitnessTestCircuitFragment fragment);
}
