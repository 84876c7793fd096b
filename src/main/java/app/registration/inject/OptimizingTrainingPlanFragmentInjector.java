/*
 * One-method contract a component implements to inject an OptimizingTrainingPlanFragment instance.
 */
package app.registration.inject;

import app.shred.android.feature.registration.presentation.OptimizingTrainingPlanFragment;

public interface OptimizingTrainingPlanFragmentInjector {
  void injectOptimizingTrainingPlanFragment(OptimizingTrainingPlanFragment fragment);
}
