/*
 * Opens the quick selection screen for the base workout when a one-shot event carrying a quick
 * type arrives, sliding the new screen in from the right.
 */
package app.shred.android.ui.workout.callbacks

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import app.shred.android.R
import app.shred.android.model.QuickType
import app.shred.android.ui.workout.WorkoutActivity
import app.shred.android.util.event.Resource

class QuickSelectionObserver<T>(val activity: WorkoutActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val event = value as Resource<*>
        if (event.consumed) {
            return
        }
        // Stops unless consume() yields a non-null value.
        event.consume() ?: return

        val baseWorkoutId = activity.viewModel.getBaseWorkoutId()
        // With no base workout id (-1) the event is already spent, so no screen opens and a later
        // redelivery will not retry.
        if (baseWorkoutId != -1)
            event.data?.let {
                // The payload must be a QuickType; any other type throws here.
                val quickType = it as QuickType
                val navController = activity.findNavController(R.id.workout_nav_host_fragment)
                val bundle = bundleOf(
                    "workoutId" to baseWorkoutId,
                    "quickType" to quickType
                )
                // The new screen enters from the right while the old one leaves to the left. No
                // pop animations are set.
                val navOptions =
                    NavOptions.Builder()
                        .setLaunchSingleTop(false)
                        .setPopUpTo(-1, false)
                        .setExitAnim(R.anim.out_to_left)
                        .setEnterAnim(R.anim.in_from_right)
                        .build()
                navController.navigate(R.id.quickSelectionFragment, bundle, navOptions)
            }
    }
}
