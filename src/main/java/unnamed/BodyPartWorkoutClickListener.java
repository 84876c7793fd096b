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

/**
 * Click handler chosen by mode (0 or 1; any other value throws NullPointerException). fragment
 * must be a BodyPartWorkoutFragment or the casts throw ClassCastException.
 */
public final class BodyPartWorkoutClickListener implements View.OnClickListener {
    public final int mode;
    public final Object fragment;

    public BodyPartWorkoutClickListener(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Object var10000;
        switch(this.mode) {
            case 0:
                // Mode 0 only calls the fragment's NavController; no state changes.
                var10000 = NavHostFragment.findNavController((BodyPartWorkoutFragment)this.fragment);
                ((NavController)var10000).navigateUp();
                break;
            case 1:
                ((BodyPartWorkoutFragment)this.fragment).getWorkoutViewModel().setBodyParts(CollectionsKt.toList(BodyPartWorkoutFragment.adapterOf((BodyPartWorkoutFragment)this.fragment).selectedItems));
                var10000 = ((BodyPartWorkoutFragment)this.fragment).binding;
                Intrinsics.checkNotNull(var10000);

                ProgressBar var2 = ((FragmentBodyPartWorkoutBinding)var10000).loadingIndicator;
                Intrinsics.checkNotNullExpressionValue(var2, "binding.loadingIndicator");
                var2.setVisibility(View.VISIBLE);
                var10000 = ((BodyPartWorkoutFragment)this.fragment).binding;
                Intrinsics.checkNotNull(var10000);

                Button var3 = ((FragmentBodyPartWorkoutBinding)var10000).saveBodypartsButton;
                Intrinsics.checkNotNullExpressionValue(var3, "binding.saveBodypartsButton");
                // GONE removes the save button, so it cannot be tapped again while the loading
                // indicator shows.
                var3.setVisibility(View.GONE);
                WorkoutViewModel var4 = ((BodyPartWorkoutFragment)this.fragment).getWorkoutViewModel();
                WorkoutConfigurationType.Companion var5 = WorkoutConfigurationType.Companion;
                var10000 = ((BodyPartWorkoutFragment)this.fragment).binding;
                Intrinsics.checkNotNull(var10000);

                CustomSwitch var6 = ((FragmentBodyPartWorkoutBinding)var10000).switchWorkout;
                Intrinsics.checkNotNullExpressionValue(var6, "binding.switchWorkout");
                var4.loadTraining(var5.fromState(var6.getState()));
                break;
            default:
                throw null;
        }

    }
}
