package app.shred.analytics.events

import app.shred.android.ui.listener.EventParams

/**
 * Named analytics events: ScreenWithData events carry data and contexts (Snowplow), ScreenWithId
 * events only a name (Mixpanel). Both are EventParams, so ErrorListener.onError sends them.
 */
sealed class Screen {
    class ScreenWithData {
        open class Event(
            override val name: String,
            val data: Map<String, Any> = emptyMap(),
            val contexts: Set<Any> = emptySet(),
        ) : EventParams {
            override val params: Map<String, Any> get() = data
        }
    }

    class ScreenWithId {
        open class Event(override val name: String) : EventParams {
            override val params: Map<String, Any> get() = emptyMap()
        }
    }
}
