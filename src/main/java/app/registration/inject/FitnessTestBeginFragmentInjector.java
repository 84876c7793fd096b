/*
 * Injection contract that HiltFitnessTestBeginFragmentBase invokes on its component at first
 * attach.
 */
package app.registration.inject;

import app.shred.android.feature.registration.presentation.FitnessTestBeginFragment;

public interface FitnessTestBeginFragmentInjector {
  void injectFitnessTestBeginFragment(FitnessTestBeginFragment fragment);
}
