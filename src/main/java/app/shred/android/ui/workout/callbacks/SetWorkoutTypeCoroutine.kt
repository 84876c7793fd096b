package app.shred.android.ui.workout.callbacks

import app.shred.android.data.api.enums.TrainingType
import app.shred.android.ui.workout.StartWorkoutFragment

/**
 * Coroutine body that passes the selected training type to the start workout view model
 */
class SetWorkoutTypeCoroutine(
    private val fragment: StartWorkoutFragment,
    private val type: TrainingType
) {
    /**
     * Must be called from a coroutine. The observer reaches the fragment through its own fragment
     * property.
     */
    suspend fun invoke() {
        // The type given at construction is passed on unchanged, even if the selection has changed
        // since.
        fragment.startWorkoutViewModel.selectTrainingType(type)
    }
}
