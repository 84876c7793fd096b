package app.services.analytics

import app.shred.android.ui.listener.EventParams

/**
 * Where the billing client reports its analytics events (a completed subscription). The app binds it to the
 * same event pipeline as the screens' ErrorListener.
 */
fun interface AnalyticsTracker {
    fun track(event: EventParams)
}
