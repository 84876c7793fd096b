package app.shred.android.ui.workout.callbacks

import app.shred.android.logic.workout.callbacks.WorkoutConfigurationType
import app.shred.android.ui.workout.StartWorkoutFragment

/**
 * Coroutine body that lays out the style group for the given configuration type
 */
class WorkoutSelectionCoroutine(
    private val fragment: StartWorkoutFragment,
    private val workout: WorkoutConfigurationType
) {
    /**
     * Must be called from a coroutine. It reaches the fragment through the observer's fragment
     * property.
     */
    suspend fun invoke() {
        // Lays out the style group for the configuration type captured at construction.
        fragment.initStyleGroupLayout(workout)
    }
}
