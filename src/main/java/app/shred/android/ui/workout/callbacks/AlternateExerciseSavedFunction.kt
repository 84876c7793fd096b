/*
 * When invoked, reads the fragment's current workout progress and, if a training is loaded, shows
 * the exercise screen for that progress with the current circuit's exercise count.
 */
package app.shred.android.ui.workout.callbacks

import app.shred.android.ui.workout.WorkoutInProgressFragment

class AlternateExerciseSavedFunction(private val fragment: WorkoutInProgressFragment):() -> Unit {
    override fun invoke(){
        val progress=fragment.workoutViewModel.workoutProgress
        // Nothing happens when currentTraining holds null; a circuitIndex outside circuitsModel
        // makes the list lookup throw.
        fragment.workoutViewModel.currentTraining.value?.let { resource->

            fragment.showExerciseFragment(progress=progress,
                exerciseCount = resource.workout.circuitsModel[progress.circuitIndex].exercises.size)

        }
    }
}
