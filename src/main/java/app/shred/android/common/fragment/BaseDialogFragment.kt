/*
 * Base dialog fragment that reports a screen view through analyticsTracker.onError each time its
 * view lifecycle resumes.
 */
package app.shred.android.common.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.shred.android.common.analytics.TrackableLifecycleComponent
import javax.inject.Inject
import app.shred.analytics.events.ScreenViewEvent
import app.shred.android.ui.listener.ErrorListener
import app.shred.android.ui.listener.EventParams

abstract class BaseDialogFragment : DialogFragment(), TrackableLifecycleComponent {

    override var screen: EventParams? = null

    @Inject lateinit var analyticsTracker: ErrorListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new view has its own lifecycle owner, so every view instance registers this
        // observer once.
        viewLifecycleOwner.lifecycle.addObserver(this)
    }

    override fun trackScreenView() {
        // With no screen set, the event is named after the runtime subclass, such as
        // ScreenViewEvent("LoginDialog"), or "AnonymousFragment" when simpleName is null.
        analyticsTracker.onError(screen ?: ScreenViewEvent(this::class.simpleName ?: "AnonymousFragment"))
    }

}
