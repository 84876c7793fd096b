/*
 * Reacts to an unlock event on the start-workout screen by switching the UI to its unlocked state.
 * It hides the subscription prompt, shows the start button in place of the unlock button and
 * rebuilds the style group for the current training environment. The group's layout is then
 * initialised again once the lifecycle scope reaches the started state.
 */
package app.shred.android.ui.workout.callbacks

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.Observer
import app.shred.android.ui.workout.StartWorkoutFragment
import app.shred.android.util.event.Resource

class StartWorkoutUnlockObserver(
    private val fragment: StartWorkoutFragment,
    private val lifecycleOwner: LifecycleCoroutineScope
) : Observer<Resource<*>> {
    override fun onChanged(event: Resource<*>) {
        // Events already marked consumed are skipped, and the UI changes happen only when
        // consume() returns true, so one event does not switch the UI twice.
        if (!event.consumed && event.consume() == true) {
            fragment.startWorkoutViewModel.hideSubscriptionPrompt()
            fragment.binding.startWorkoutButton.visibility = View.VISIBLE
            fragment.binding.unlockButton.visibility = View.GONE
            fragment.setupStyleGroup(fragment.workoutViewModel.trainingEnvironment.value)
            // Layout initialisation is handed to lifecycleOwner.launchWhenStarted rather than called
            // directly after setupStyleGroup.
            lifecycleOwner.launchWhenStarted {
                /* re-initialize the workout type group layout */
                fragment.initStyleGroupLayout(fragment.workoutViewModel.trainingEnvironment.value)
            }
        }
    }
}
