/*
 * Base for Hilt fragments that reports a screen view on each resume of the view and hides the soft
 * keyboard whenever the fragment stops.
 */
package app.shred.android.common.fragment

import android.os.Bundle
import android.view.View
import app.shred.android.common.analytics.TrackableLifecycleComponent
import app.shred.android.util.hideSoftKeyboard
import javax.inject.Inject
import app.shred.analytics.events.ScreenViewEvent
import app.shred.common.injection.HiltBaseFragment
import app.shred.android.ui.listener.ErrorListener
import app.shred.android.ui.listener.EventParams

abstract class BaseFragment : HiltBaseFragment(), TrackableLifecycleComponent {

    override var screen: EventParams? = null
    @Inject lateinit var analyticsTracker: ErrorListener

    override fun onStop() {
        // This runs before super.onStop(), while the fragment is still in its started state.
        hideSoftKeyboard()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to this view's lifecycle, so there is one registration per view.
        viewLifecycleOwner.lifecycle.addObserver(this)
    }

    override fun trackScreenView() {
        // Uses the same screen-or-class-name fallback as BaseDialogFragment.
        analyticsTracker.onError(screen ?: ScreenViewEvent(this::class.simpleName ?: "AnonymousFragment"))
    }
}
