/*
 * Posts a fragment result under KEY_SUBSCRIPTION_RESULT telling the listener whether the user
 * subscribed: false when closing, true after a finished purchase, with the fragment dismissed in
 * both cases.
 */
package app.subscription.result

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class SubscriptionResultFragment : HiltSelectionFragmentBase() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with the view lifecycle, so it is removed with the view; a back press
        // dismisses without posting any result, so listeners receive nothing then.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismiss()
            }
        })
    }

    override fun onCloseRequested() {
        setFragmentResult(KEY_SUBSCRIPTION_RESULT, bundleOf(BUNDLE_KEY_USER_SUBSCRIBED to false))
        dismiss()
    }

    override fun onPurchaseFinished() {
        setFragmentResult(KEY_SUBSCRIPTION_RESULT, bundleOf(BUNDLE_KEY_USER_SUBSCRIBED to true))
        dismiss()
    }

    companion object {
        const val KEY_SUBSCRIPTION_RESULT = "subscription_result_key"
        const val BUNDLE_KEY_USER_SUBSCRIBED = "bundle_key_user_subscribed"
    }
}
