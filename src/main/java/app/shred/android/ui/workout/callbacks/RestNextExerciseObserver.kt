/*
 * Works out which exercise follows the current one within its circuit. It passes that exercise to
 * RestBetweenExercisesFragment.showRestScreen with the emitted training and the current progress.
 * Nothing is shown while progressLiveData holds no value, and the position itself is read from the
 * separate workoutProgress property.
 */
package app.shred.android.ui.workout.callbacks

import androidx.lifecycle.Observer
import app.shred.android.model.ExerciseModel
import app.shred.android.model.Training
import app.shred.android.model.WorkoutModel
import app.shred.android.model.WorkoutProgress
import app.shred.android.ui.workout.RestBetweenExercisesFragment

/**
 * Observes training data to determine and show the rest screen with the next exercise information.
 */
class RestNextExerciseObserver(private val fragment: RestBetweenExercisesFragment) :
    Observer<Training?> {
    override fun onChanged(training: Training?) {
        val currentExerciseIndex: WorkoutProgress? =
            fragment.cardioViewModel.progressLiveData.value
        if (currentExerciseIndex != null) {
            val currentExercise: WorkoutProgress? =
                fragment.cardioViewModel.workoutProgress
            var nextExercise: ExerciseModel? = null
            val trainingLiveData: WorkoutModel? =
                fragment.cardioViewModel.trainingLiveData.value?.workout
            if (currentExercise != null && trainingLiveData != null) {
                val currentSet = currentExercise

                // The next exercise in the same circuit comes next. After the circuit's last
                // exercise, the first exercise follows if rounds remain; otherwise the next
                // exercise stays null. With 3 exercises and 2 rounds, index 2 in round 0 yields
                // exercises[0], and in round 1 it yields null.
                if (currentSet.circuitExerciseIndex < trainingLiveData.circuitsModel[currentExercise.circuitIndex].exercises.size - 1) {
                    nextExercise =
                        trainingLiveData.circuitsModel[currentExercise.circuitIndex].exercises[currentExercise.circuitExerciseIndex + 1]
                } else {
                    if (currentSet.setIndex < trainingLiveData.circuitsModel[currentExercise.circuitIndex].roundsQuantity - 1) {
                        nextExercise =
                            trainingLiveData.circuitsModel[currentExercise.circuitIndex].exercises[0]
                    }
                }
            }
            RestBetweenExercisesFragment.showRestScreen(fragment, training, currentExerciseIndex, nextExercise)
        }
    }
}
