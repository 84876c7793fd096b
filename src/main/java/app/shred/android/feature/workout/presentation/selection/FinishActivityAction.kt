package app.shred.android.feature.workout.presentation.selection

import app.shred.android.feature.workout.presentation.workoutSelection.WorkoutStartSelectionFragment

/**
 * Action which finishes the activity hosting this screen
 */
class FinishActivityAction(
    val fragment: WorkoutStartSelectionFragment
) : Function0<Unit> {

    override fun invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        fragment.requireActivity().finish()
    }
}
