package app.shred.android.feature.workout.presentation.selection

import app.shred.android.feature.workout.presentation.workoutSelection.WorkoutStartSelectionFragment

/**
 * Handles the second button click set up by the fragment's button click setup.
 */
class ButtonClicksSecondCoroutine(
    val fragment: WorkoutStartSelectionFragment
) {

    /**
     * Marked suspend but never suspends, so it still has to be called from a coroutine.
     */
    suspend fun execute() {
        fragment.viewModel.actionChannel.tryEmit(WorkoutSelectionEvent.OnSecondButtonClicked)
    }
}
