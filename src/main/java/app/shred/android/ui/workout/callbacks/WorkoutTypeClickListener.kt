/*
 * On each tap, posts the shared view model's current workoutType as a new Resource on
 * navigationTypeLiveData.
 */
package app.shred.android.ui.workout.callbacks

import android.view.View
import app.shred.android.ui.workout.WorkoutInProgressFragment
import app.shred.android.util.event.Resource

class WorkoutTypeClickListener(private val fragment: WorkoutInProgressFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.apply {
            cardioAndMuscleViewModel.navigationTypeLiveData.value =
                Resource(cardioAndMuscleViewModel.workoutType)
        }
    }
}
