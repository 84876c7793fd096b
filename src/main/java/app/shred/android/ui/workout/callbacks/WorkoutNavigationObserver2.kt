/*
 * Handles a one-shot event holding a navigation type and a flag. It asks the workout activity to
 * open a body-part workout with a slide-in-from-right transition.
 */
package app.shred.android.ui.workout.callbacks

import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import app.shred.android.R
import app.shred.android.model.WorkoutNavigationType
import app.shred.android.ui.workout.WorkoutActivity
import app.shred.android.util.event.Resource

class WorkoutNavigationObserver2<T>(val activity: WorkoutActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val event = value as Resource<*>
        // There is no separate consumed check here; a null from consume() ends handling.
        event.consume() ?: return
        event.data?.let {
            // The new screen enters from the right over a still background and slides back out to
            // the right when popped.
            val navOptions: NavOptions =
                NavOptions.Builder()
                    .setLaunchSingleTop(false)
                    .setPopUpTo(-1, false)
                    .setEnterAnim(R.anim.in_from_right)
                    .setExitAnim(R.anim.stay)
                    .setPopEnterAnim(R.anim.stay)
                    .setPopExitAnim(R.anim.out_to_right)
                    .build()

            // Only the Pair type is checked at runtime because of erasure. first and second are
            // passed in order as the navigation type and the Boolean flag.
            with(it as Pair<WorkoutNavigationType, Boolean>) {
                activity.navigateToBodyPartWorkout(first, second, navOptions)
            }
        }
    }
}
