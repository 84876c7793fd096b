/*
 * Handles the two buttons on the body-part workout screen. Mode 0 navigates up through the
 * fragment's NavController. Mode 1 takes the adapter's selected body parts and hands them to the
 * workout view model. It then shows the loading indicator, removes the save button, and asks the
 * view model to load a training for the configuration the workout switch is set to.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.shred.android.databinding.FragmentBodyPartWorkoutBinding;
import app.shred.android.logic.workout.callbacks.WorkoutConfigurationType;
import app.shred.android.logic.workout.WorkoutViewModel;
import app.shred.android.ui.views.CustomSwitch;
import app.shred.android.ui.workout.BodyPartWorkoutFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BodyPartWorkoutClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are handled, and any other value throws NullPointerException on click.
     */
    public final int mode;
    /**
     * Cast to BodyPartWorkoutFragment wherever it is used.
     */
    public final Object fragment;

    public BodyPartWorkoutClickListener(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                NavController navController = NavHostFragment.findNavController((BodyPartWorkoutFragment)this.fragment);
                navController.navigateUp();
                break;
            case 1:
                ((BodyPartWorkoutFragment)this.fragment).getWorkoutViewModel().setBodyParts(CollectionsKt.toList(BodyPartWorkoutFragment.adapterOf((BodyPartWorkoutFragment)this.fragment).selectedItems));
                FragmentBodyPartWorkoutBinding loadingBinding = ((BodyPartWorkoutFragment)this.fragment).binding;
                Intrinsics.checkNotNull(loadingBinding);

                ProgressBar loadingIndicator = loadingBinding.loadingIndicator;
                Intrinsics.checkNotNullExpressionValue(loadingIndicator, "binding.loadingIndicator");
                loadingIndicator.setVisibility(View.VISIBLE);
                FragmentBodyPartWorkoutBinding buttonBinding = ((BodyPartWorkoutFragment)this.fragment).binding;
                // Each binding read is null-checked, because it is null after the fragment's view
                // is destroyed.
                Intrinsics.checkNotNull(buttonBinding);

                Button saveBodypartsButton = buttonBinding.saveBodypartsButton;
                Intrinsics.checkNotNullExpressionValue(saveBodypartsButton, "binding.saveBodypartsButton");
                // GONE removes the save button, so it cannot be tapped again while the loading
                // indicator shows.
                saveBodypartsButton.setVisibility(View.GONE);
                WorkoutViewModel workoutViewModel = ((BodyPartWorkoutFragment)this.fragment).getWorkoutViewModel();
                WorkoutConfigurationType.Companion companion = WorkoutConfigurationType.Companion;
                FragmentBodyPartWorkoutBinding switchBinding = ((BodyPartWorkoutFragment)this.fragment).binding;
                Intrinsics.checkNotNull(switchBinding);

                CustomSwitch switchWorkout = switchBinding.switchWorkout;
                Intrinsics.checkNotNullExpressionValue(switchWorkout, "binding.switchWorkout");
                // The body parts are already set on the view model when loadTraining runs. The
                // configuration type comes from the switch's current state through fromState.
                workoutViewModel.loadTraining(companion.fromState(switchWorkout.getState()));
                break;
            default:
                throw null;
        }

    }
}
