/*
 * Handles the end-workout click by setting the workout view model's navigation signal to a
 * Resource wrapping true, which its observers receive.
 */
package app.shred.android.ui.workout.callbacks

import android.view.View
import app.shred.android.ui.workout.WorkoutInProgressFragment
import app.shred.android.util.event.Resource

class EndWorkoutClickListener(private val fragment: WorkoutInProgressFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.workoutViewModel.navigationSignal.value = Resource(true)
    }
}
