package app.logging

import app.shred.android.ui.listener.ErrorListener
import app.shred.android.ui.listener.EventParams
import app.shred.android.ui.listener.ItemListener

/**
 * The ErrorListener the screens and view models report their analytics events to (screen views,
 * completed onboarding, dismissed payment screen...). Each event of eventType is handed to every
 * tracker in order; the trackers pick what they can send. Events of another type reach no tracker
 * and are only logged.
 */
class EventTrackingErrorListener<T : EventParams>(
    private val eventType: Class<T>,
    private val trackers: List<ItemListener<T>>
) : ErrorListener {

    override fun onError(params: EventParams) {
        if (!eventType.isInstance(params)) {
            Timber.debug("No tracker takes event ${params.name}")
            return
        }
        val event = eventType.cast(params)!!
        for (tracker in trackers) {
            tracker.onItem(event)
        }
    }
}
