/*
 * Watches Resource events for WorkoutInProgressFragment, with six modes. Each mode consumes an
 * unconsumed event and acts only when the payload is true. Modes 0 and 5 resume the workout. Mode
 * 1 goes to circuit selection when a workout type is set. Mode 2 goes to the rest screen. Modes 3
 * and 4 show the cancel dialog and the previous-exercise dialog. An event that has already been
 * consumed is ignored in every mode.
 */
package unnamed;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.shred.android.R;
import app.shred.android.data.entity.WorkoutType;
import app.shred.android.ui.workout.WorkoutInProgressFragment;
import app.shred.android.util.event.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutInProgressEventObserver implements Observer {
    public final int mode;
    /**
     * Must be a WorkoutInProgressFragment; each branch casts to it.
     */
    public final Object owner;

    public WorkoutInProgressEventObserver(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        // Anything other than a Resource fails here with ClassCastException.
        Resource event = (Resource) o;
        switch(this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(event, "event");
                if (!event.getConsumed()) {
                    // Consuming first means a false payload is used up without any action.
                    Object payload = event.consume();
                    if (Intrinsics.areEqual(payload, true)) {
                        WorkoutInProgressFragment fragment = (WorkoutInProgressFragment)this.owner;
                        fragment.getWorkoutViewModel().resumeWorkout();
                    }
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(event, "event");
                if (!event.getConsumed()) {
                    Object payload = event.consume();
                    if (Intrinsics.areEqual(payload, true)) {
                        WorkoutInProgressFragment fragment = (WorkoutInProgressFragment)this.owner;
                        // When the workout type is NONE, the event is still consumed but nothing
                        // is navigated.
                        if (fragment.getCardioAndMuscleViewModel().getWorkoutType() != WorkoutType.NONE) {
                            WorkoutInProgressFragment target = (WorkoutInProgressFragment)this.owner;
                            // The workout type is read again and passed along, so circuit
                            // selection opens for that type.
                            WorkoutInProgressFragment.navigateToCircuitSelection(target, target.getCardioAndMuscleViewModel().getWorkoutType());
                        }
                    }
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(event, "event");
                if (!event.getConsumed()) {
                    Object payload = event.consume();
                    if (Intrinsics.areEqual(payload, true)) {
                        WorkoutInProgressFragment fragment = (WorkoutInProgressFragment)this.owner;
                        // This check guards the receiver of the findNavController extension and
                        // throws if the fragment is null.
                        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                        NavController navController = NavHostFragment.findNavController(fragment);
                        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                        // With no arguments and no NavOptions, the rest screen opens with the
                        // graph's default transition.
                        navController.navigate(R.id.restBetweenExercisesFragment, null, null);
                    }
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(event, "event");
                if (!event.getConsumed()) {
                    Object payload = event.consume();
                    if (Intrinsics.areEqual(payload, true)) {
                        WorkoutInProgressFragment.showCancelWorkoutDialog((WorkoutInProgressFragment)this.owner);
                    }
                }
                break;
            case 4:
                Intrinsics.checkNotNullParameter(event, "event");
                if (!event.getConsumed()) {
                    // Here the payload is cast to Boolean, so a non-Boolean payload throws
                    // ClassCastException, whereas the other modes compare it as Object.
                    Boolean payload = (Boolean)event.consume();
                    if (Intrinsics.areEqual(payload, true)) {
                        WorkoutInProgressFragment.showPreviousExerciseDialog((WorkoutInProgressFragment)this.owner);
                    }
                }
                break;
            case 5:
                // Unlike the other modes, event is not null-checked here, so a null event fails on
                // event.getConsumed() with NullPointerException.
                if (!event.getConsumed()) {
                    Object payload = event.consume();
                    if (Intrinsics.areEqual(payload, true)) {
                        WorkoutInProgressFragment fragment = (WorkoutInProgressFragment)this.owner;
                        // Does the same thing as mode 0, resuming the workout on the view model.
                        fragment.getWorkoutViewModel().resumeWorkout();
                    }
                }
                break;
            default:
                // Any mode other than 0 to 5 throws NullPointerException.
                throw null;
        }

    }
}
