/*
 * Injection entry point whose single method receives the WorkoutSessionFragment to fill.
 */
package app.shred.android.feature.workout.circuit;

import app.shred.android.feature.workout.presentation.WorkoutSessionFragment;

public interface WorkoutSessionFragmentListener {
    void injectWorkoutSessionFragment(WorkoutSessionFragment workoutSessionFragment);
}
