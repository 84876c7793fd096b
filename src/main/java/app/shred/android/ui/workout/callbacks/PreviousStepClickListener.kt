/*
 * Dialog click handler that moves the in-progress workout back one step, trying the exercise, then
 * the set, then the circuit. It changes the shared progress object in place, saves it, and
 * re-posts it to progressLiveData so observers redraw in the backward direction.
 */
package app.shred.android.ui.workout.callbacks

import android.content.DialogInterface
import app.shred.android.ui.workout.WorkoutInProgressFragment

class PreviousStepClickListener(private val fragment: WorkoutInProgressFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        val workout = fragment.workoutViewModel.currentTraining.value
        val progress = fragment.workoutViewModel.workoutProgress

        if (progress.circuitExerciseIndex > 0) {
            progress.circuitExerciseIndex -= 1
        } else if (progress.setIndex > 0) {
            progress.setIndex -= 1
            // An earlier set of the same circuit restarts from its last exercise: with 3
            // exercises, exercise 0 of set 2 becomes exercise 2 of set 1.
            progress.circuitExerciseIndex = workout!!.workout.circuitsModel[progress.circuitIndex].exercises.size - 1
        } else if (progress.circuitIndex > 0) {
            progress.circuitIndex -= 1
            progress.circuitExerciseIndex = workout!!.workout.circuitsModel[progress.circuitIndex].exercises.size - 1
            progress.setIndex = workout.workout.circuitsModel[progress.circuitIndex].exercises[progress.circuitExerciseIndex].sets.size - 1
        } else {
            // Already at the first step, so nothing is saved or posted.
            return
        }

        fragment.workoutViewModel.saveProgress()
        progress.isNavigationForward = false
        fragment.workoutViewModel.weightLogEntry.value = null
        fragment.workoutViewModel.progressLiveData.value = progress
    }
}
