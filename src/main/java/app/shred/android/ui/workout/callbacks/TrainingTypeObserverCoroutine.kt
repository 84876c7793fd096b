/*
 * Extension that selects the given training type on the fragment's view model, then rebuilds its
 * cardio group layout.
 */
package app.shred.android.ui.workout.callbacks

import app.shred.android.data.api.enums.TrainingType

suspend fun TrainingTypeObserver.trainingTypeObserverCoroutine(trainingType: TrainingType) {
    fragment.startWorkoutViewModel.selectTrainingType(trainingType)
    fragment.initCardioGroupLayout()
}
