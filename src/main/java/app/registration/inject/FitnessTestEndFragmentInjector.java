/*
 * Injection contract that HiltFitnessTestEndFragmentBase invokes on its component at first attach.
 */
package app.registration.inject;

import app.shred.android.feature.registration.presentation.FitnessTestEndFragment;

public interface FitnessTestEndFragmentInjector {
  void injectFitnessTestEndFragment(FitnessTestEndFragment fragment);
}
