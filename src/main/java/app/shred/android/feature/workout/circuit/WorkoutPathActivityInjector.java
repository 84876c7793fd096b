/*
 * Runs member injection for a workout-path activity the first time its context becomes available,
 * through the component that the activity itself builds.
 */
package app.shred.android.feature.workout.circuit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.shred.android.feature.workout.presentation.WorkoutPathActivity;

public class WorkoutPathActivityInjector implements OnContextAvailableListener {
    public final WorkoutPathBaseActivity activity;

    public WorkoutPathActivityInjector(WorkoutPathBaseActivity workoutPathBaseActivity) {
        activity = workoutPathBaseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        WorkoutPathBaseActivity activity = this.activity;
        // Inject only once per activity instance
        if (!activity.injected) {
            // The flag is set before injecting, so later context callbacks skip. The cast requires
            // the activity to actually be a WorkoutPathActivity.
            activity.injected = true;
            ((WorkoutPathActivityListener) activity.generatedComponent())
                    .injectWorkoutPathActivity((WorkoutPathActivity) activity);
        }
    }
}
