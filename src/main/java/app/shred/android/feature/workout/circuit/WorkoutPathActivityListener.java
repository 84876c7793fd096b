/*
 * Injection entry point that WorkoutPathActivityInjector calls with the WorkoutPathActivity to
 * fill.
 */
package app.shred.android.feature.workout.circuit;

import app.shred.android.feature.workout.presentation.WorkoutPathActivity;

public interface WorkoutPathActivityListener {
    void injectWorkoutPathActivity(WorkoutPathActivity workoutPathActivity);
}
