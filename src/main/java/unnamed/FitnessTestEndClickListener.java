/*
 * Navigates from the fitness test end screen to the optimizing training plan screen, with an empty
 * argument bundle and default navigation options. Codes 0 and 1 do exactly the same thing, and any
 * other code throws a NullPointerException.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import app.shred.android.R;
import app.shred.android.feature.registration.presentation.FitnessTestEndFragment;

public final class FitnessTestEndClickListener implements View.OnClickListener {
    public final int action;
    public final Object fragment;

    public FitnessTestEndClickListener(int i, Object obj) {
        this.action = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                // findNavController throws IllegalStateException if the fragment is not inside a
                // navigation host.
                NavHostFragment.findNavController((FitnessTestEndFragment) this.fragment)
                        .navigate(R.id.action_fitnessTestEndFragment_to_optimizingTrainingPlanFragment, new Bundle(), null);
                return;
            }
            throw null;
        }
        NavHostFragment.findNavController((FitnessTestEndFragment) this.fragment)
                .navigate(R.id.action_fitnessTestEndFragment_to_optimizingTrainingPlanFragment, new Bundle(), null);
    }
}
