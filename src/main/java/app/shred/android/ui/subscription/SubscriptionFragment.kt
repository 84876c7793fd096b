/*
 * Closes the subscription screen by navigating up. A completed purchase first sets startSignal on
 * the activity-scoped WorkoutViewModel.
 */
package app.shred.android.ui.subscription

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.shred.android.logic.workout.WorkoutViewModel
import app.billing.subscription.BaseSubscriptionFragment2
import app.shred.android.util.event.Resource

class SubscriptionFragment : BaseSubscriptionFragment2() {

    private val viewModel: WorkoutViewModel by activityViewModels()

    override fun dismissSubscription() {
        findNavController().navigateUp()
    }

    override fun onPurchaseCompleted() {
        // The value is set on a model shared across the activity, so it outlives this fragment
        // after navigateUp.
        viewModel.startSignal.value = Resource(true)
        findNavController().navigateUp()
    }

}
