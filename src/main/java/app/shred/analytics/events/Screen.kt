package app.shred.analytics.events

import app.analytics.snowplow.contexts.SchemaContext
import app.shred.android.ui.listener.EventParams

/**
 * Named analytics events: ScreenWithData events carry data and contexts (Snowplow), ScreenWithId
 * events only a name (Mixpanel). Both are EventParams, so ErrorListener.onError sends them.
 */
sealed class Screen : EventParams {
    class ScreenWithData {
        open class Event(
            override val name: String,
            val data: Map<String, Any> = emptyMap(),
            val contexts: Set<SchemaContext> = emptySet(),
            val schema: String = "iglu:app.shred/$name/jsonschema/1-0-0",
        ) : Screen() {
            override val params: Map<String, Any> get() = data
        }
    }

    class ScreenWithId {
        open class Event(override val name: String) : Screen() {
            override val params: Map<String, Any> get() = emptyMap()
        }
    }
}
