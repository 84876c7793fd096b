package app.shred.android.ui.workout.callbacks

import app.shred.android.ui.workout.StartWorkoutFragment

/**
 * Coroutine body that lays out the style group for the current workout preference
 */
class CurrentSetCoroutine(private val fragment: StartWorkoutFragment) {
    suspend fun invoke() {
        // Reads the preference value when this runs, not when it was scheduled. The value may be
        // null.
        fragment.initStyleGroupLayout(fragment.workoutViewModel.trainingEnvironment.value)
    }
}
