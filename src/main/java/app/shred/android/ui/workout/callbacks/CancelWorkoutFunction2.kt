/*
 * When invoked, tells the cardio fragment's workout view model to save, abort and quit the
 * workout, then run a cardio reset action.
 */
package app.shred.android.ui.workout.callbacks

import app.shred.android.logic.workout.callbacks.CardioWorkoutResetAction

class CancelWorkoutFunction2(private val fragment: ExerciseCardioFragment) : () -> Unit {
    override fun invoke() {
        fragment.workoutViewModel.saveAndNavigate(
            abortWorkout = true,
            quitWorkout = true,
            afterActionNavLogic = CardioWorkoutResetAction(
                fragment.workoutViewModel
            )
        )
    }
}
