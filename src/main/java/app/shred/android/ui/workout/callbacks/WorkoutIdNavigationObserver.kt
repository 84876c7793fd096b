/*
 * Handles a one-shot event carrying a workout id and navigation type. It resets the saved elapsed
 * time and then opens that workout through the activity.
 */
package app.shred.android.ui.workout.callbacks

import androidx.lifecycle.Observer
import app.shred.android.model.WorkoutNavigationType
import app.shred.android.ui.workout.WorkoutActivity
import app.shred.android.util.event.Resource

class WorkoutIdNavigationObserver<T>(val activity: WorkoutActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val event = value as Resource<*>

        // No point in double-handling the event..
        if (event.consumed) {
            return
        }

        // A null result from consume() means nothing to do; otherwise the payload is read as an id
        // and navigation-type pair.
        when (event.consume()) {
            null -> { // nothing
            }
            else ->
                (event.data as Pair<Int?, WorkoutNavigationType?>?)?.let { (id, navigationType) ->
                    id?.let {
                        // Elapsed time is zeroed before navigating, so the opened workout's clock
                        // starts from 0.
                        activity.workoutSessionManager.appSettings.setElapsedTimeMillis(0L)
                        activity.navigateToWorkout(id, navigationType)
                    }
                }
        }
    }
}
