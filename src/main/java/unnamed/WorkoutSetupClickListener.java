/*
 * Handles three buttons of ExerciseCardioFragment. Code 0 stops the fragment's timer and then
 * marks the exercise complete in the workout view model. Code 1 republishes the current workout
 * type as a new Resource event, and code 2 opens a confirmation dialog about cancelling the
 * workout.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.shred.android.R;
import app.shred.android.data.entity.WorkoutType;
import app.shred.android.logic.workout.CardioAndMuscleWorkoutViewModel;
import app.shred.android.ui.workout.callbacks.CancelWorkoutFunction2;
import app.shred.android.ui.workout.callbacks.ExerciseCardioFragment;
import app.shred.android.ui.tabs.DialogFactory;
import app.shred.android.util.event.Resource;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class WorkoutSetupClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public WorkoutSetupClickListener(int i, Object obj) {
        this.action = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    ExerciseCardioFragment exerciseCardioFragment = (ExerciseCardioFragment) this.owner;
                    ExerciseCardioFragment.Factory factory = ExerciseCardioFragment.Companion;
                    Context context = exerciseCardioFragment.componentContext;
                    // Without a componentContext the click does nothing and no dialog appears.
                    if (context != null) {
                        String string = context.getString(R.string.title_cancel_workout_dialog);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_cancel_workout_dialog)");
                        String string2 = context.getString(R.string.message_cancel_workout_dialog);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.message_cancel_workout_dialog)");
                        String string3 = context.getString(R.string.stop_workout);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.stop_workout)");
                        String string4 = context.getString(R.string.continue_workout);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.continue_workout)");
                        // The dialog receives title, message, stop label and continue label in
                        // that order, with a CancelWorkoutFunction2 built from this fragment as
                        // its callback, and is shown at once.
                        DialogFactory.Companion.createGeneralDialog(context, string, string2, string3, string4, new CancelWorkoutFunction2(exerciseCardioFragment)).show();
                    }
                } else {
                    // Codes other than 0, 1 and 2 throw a NullPointerException.
                    throw null;
                }
            } else {
                ExerciseCardioFragment exerciseCardioFragment = (ExerciseCardioFragment) this.owner;
                ExerciseCardioFragment.Factory factory = ExerciseCardioFragment.Companion;
                WorkoutType workoutType = exerciseCardioFragment.getWorkoutViewModel().workoutType;
                // A null workout type publishes nothing.
                if (workoutType != null) {
                    CardioAndMuscleWorkoutViewModel workoutViewModel = ((ExerciseCardioFragment) this.owner).getWorkoutViewModel();
                    Objects.requireNonNull(workoutViewModel);
                    Intrinsics.checkNotNullParameter(workoutType, "workoutType");
                    // LiveData.setValue notifies active observers even when the value is
                    // unchanged, and wrapping the type in a fresh Resource hands them a new event
                    // not yet consumed, e.g. NORMAL set twice yields two separate events.
                    workoutViewModel.workoutTypeLiveData.setValue(new Resource<>(workoutType));
                }
            }
        } else {
            ExerciseCardioFragment exerciseCardioFragment = (ExerciseCardioFragment) this.owner;
            ExerciseCardioFragment.Factory factory = ExerciseCardioFragment.Companion;
            // The timer is stopped before completeExercise runs, so it is already halted when the
            // view model completes the exercise.
            exerciseCardioFragment.stopTimer();
            ((ExerciseCardioFragment) this.owner).getWorkoutViewModel().completeExercise();
        }
    }
}
