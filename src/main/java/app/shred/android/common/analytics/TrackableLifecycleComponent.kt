/*
 * Lifecycle observer contract: trackScreenView runs on each ON_RESUME, using screen as the event
 * when one is set.
 */
package app.shred.android.common.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.shred.android.ui.listener.EventParams

interface TrackableLifecycleComponent: LifecycleObserver {

    var screen: EventParams?

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun trackScreenView()
}
