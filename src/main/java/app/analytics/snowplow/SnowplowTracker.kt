/*
 * Turns Screen items into Snowplow events and stores user and attribution ids on the tracker's
 * subject. onItem picks the event type from the item's class: data events become structured or
 * self-describing events that carry their contexts, screen-view items become ScreenView events,
 * and any other item is only written to the debug log.
 */
package app.analytics.snowplow

import app.shred.analytics.events.Screen
import app.shred.analytics.events.ScreenViewEvent
import app.shred.android.ui.listener.EventLogger
import app.shred.android.ui.listener.ItemListener
import app.shred.android.ui.listener.ScreenTracker
import com.snowplowanalytics.snowplow.tracker.Tracker
import com.snowplowanalytics.snowplow.tracker.events.ScreenView
import com.snowplowanalytics.snowplow.tracker.events.SelfDescribing
import com.snowplowanalytics.snowplow.tracker.events.Structured
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson
import com.snowplowanalytics.snowplow.tracker.payload.TrackerPayload
import app.logging.Timber

class SnowplowTracker(private val tracker: Tracker) : ItemListener<Screen>,
    EventLogger, ScreenTracker {

    override fun onItem(trackable: Screen) {
        when (trackable) {
            is Screen.ScreenWithData.Event -> {
                trackable.let {
                    // Each SchemaContext becomes a SelfDescribingJson of its schema and data map.
                    // Both event types built below attach this list.
                    val contextList = it.contexts.map { context ->
                        val contextPayload = TrackerPayload()
                        contextPayload.addMap(context.data)
                        SelfDescribingJson(context.schema, contextPayload)
                    }
                    // The choice rests on params, not on data. An empty params map selects a
                    // structured event with the fixed category "structured" and the event name as
                    // its action. Otherwise a self-describing event is built from the item's
                    // schema and its data map.
                    if (it.params.isEmpty()) {
                        // structured event
                        val builder = Structured.builder()
                        builder.category("structured")
                        builder.action(it.name)
                        builder.customContext(contextList)
                        tracker.track(builder.build())
                    } else {
                        // self-describing event
                        val builder = SelfDescribing.builder()
                        builder.customContext(contextList)
                        val eventPayload = TrackerPayload()
                        eventPayload.addMap(it.data)
                        builder.eventData(SelfDescribingJson(it.schema, eventPayload))
                        tracker.track(builder.build())
                    }
                }

                Timber.debug("Snowplow is tracking ${trackable.name} event with this data: ${trackable.params}")
            }
            is ScreenViewEvent -> {
                // Only the name is set on the screen view.
                val builder = ScreenView.builder()
                builder.name(trackable.name)
                tracker.track(builder.build())

                Timber.debug("Snowplow is tracking ${trackable.name} screen view")
            }
            else -> Timber.debug("Snowplow cannot track $trackable")
        }
    }

    /**
     * Stores userId on the tracker's subject and tracks no event here.
     */
    override fun logEvent(userId: String, vararg properties: Pair<String, Any>) {
        tracker.subject.setUserId(userId)
    }

    /**
     * The attribution id is stored as the subject's domain user id.
     */
    override fun trackScreen(attributionId: String) {
        Timber.debug("Snowplow setting domain user ID as the attribution ID = $attributionId")
        tracker.subject.setDomainUserId(attributionId)
    }

}
