package app.shred.android.ui.workout.callbacks;

import app.shred.android.ui.workout.WorkoutCompletedFragment;

// Injects the dependencies of WorkoutCompletedFragment.
public interface WorkoutCompletedInjector {
    /**
     * Each fragment instance should be passed here once, before it is used.
     */
    void inject(WorkoutCompletedFragment fragment);
}
