/*
 * Suspending helper that forwards a chosen training type to the start-workout view model's
 * selectTrainingType.
 */
package app.shred.android.ui.workout.callbacks

import app.shred.android.data.api.enums.TrainingType
import app.shred.android.ui.workout.StartWorkoutFragment

suspend fun trainingTypeCoroutine(fragment: StartWorkoutFragment, trainingType: TrainingType) {
    fragment.startWorkoutViewModel.selectTrainingType(trainingType)
}
