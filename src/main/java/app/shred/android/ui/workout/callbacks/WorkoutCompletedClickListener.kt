/*
 * On click, finishes the workout when the fragment has no quick type. Otherwise it posts that
 * quick type as a new one-shot event for observers of quickTypeEvent.
 */
package app.shred.android.ui.workout.callbacks

import android.view.View
import app.shred.android.ui.workout.WorkoutCompletedFragment
import app.shred.android.util.event.Resource

class WorkoutCompletedClickListener(val fragment: WorkoutCompletedFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (fragment.getQuickType() == null) {
            fragment.viewModel.finishWorkout()
        } else {
            fragment.viewModel.quickTypeEvent.value =
                Resource(fragment.getQuickType()!!)
        }
    }

}
