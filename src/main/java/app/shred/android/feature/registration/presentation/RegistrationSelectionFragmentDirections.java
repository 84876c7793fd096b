/*
 * Builds the navigation actions that leave the registration selection screen. Each static method
 * wraps one action id in an ActionOnlyNavDirections, which carries no arguments, ready to hand to
 * a NavController's navigate.
 */
package app.shred.android.feature.registration.presentation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.shred.android.R;

/** The actions of the registration selection screen (Safe-Args style). */
public class RegistrationSelectionFragmentDirections {
    /**
     * Private, so the class is never instantiated and only serves its static factories.
     */
    private RegistrationSelectionFragmentDirections() {
    }

    public static NavDirections actionRegistrationSelectionFragmentToRegisterWithEmailFragment() {
        return new ActionOnlyNavDirections(R.id.action_registrationSelectionFragment_to_registerWithEmailFragment);
    }

    public static NavDirections actionRegistrationSelectionFragmentToFitnessTestBeginFragment() {
        return new ActionOnlyNavDirections(R.id.action_registrationSelectionFragment_to_fitnessTestBeginFragment);
    }

    public static NavDirections actionRegistrationSelectionFragmentToOptimizingTrainingPlanFragment() {
        return new ActionOnlyNavDirections(R.id.action_registrationSelectionFragment_to_optimizingTrainingPlanFragment);
    }
}
