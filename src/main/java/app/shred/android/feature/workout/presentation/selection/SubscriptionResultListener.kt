/*
 * Handles a subscription fragment result by emitting the start event, and only when the bundle
 * reports that the user just subscribed.
 */
package app.shred.android.feature.workout.presentation.selection

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.shred.android.feature.workout.presentation.workoutSelection.WorkoutStartSelectionFragment

/**
 * Listens for the subscription result delivered as a fragment result
 */
class SubscriptionResultListener(
    val fragment: WorkoutStartSelectionFragment
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Bundle.getBoolean returns false for a missing key, so a result without the flag emits
        // nothing.
        val userJustSubscribed = result.getBoolean(RESULT_BUNDLE_KEY_SUBSCRIBED)

        if (userJustSubscribed) {
            fragment.viewModel.actionChannel.tryEmit(WorkoutSelectionEvent.OnStartClicked)
        }
    }

    companion object {
        private const val RESULT_BUNDLE_KEY_SUBSCRIBED = "bundle_key_user_subscribed"
    }
}
