package app.analytics.snowplow

import app.shred.analytics.events.Screen
import app.shred.analytics.events.ScreenViewEvent
import app.shred.android.ui.listener.EventLogger
import app.shred.android.ui.listener.ItemListener
import app.shred.android.ui.listener.ScreenTracker
import f1.m.a.a.q
import f1.m.a.a.t.e
import f1.m.a.a.t.f
import f1.m.a.a.t.g
import f1.m.a.a.v.b
import u1.a.a.c

/**
 * Sends ScreenWithData.Event and ScreenViewEvent items to Snowplow and sets the uid and duid
 * values.
 */
class SnowplowTracker(private val tracker: q) : ItemListener<Screen>,
    EventLogger, ScreenTracker {

    override fun onItem(trackable: Screen) {
        when (trackable) {
            is Screen.ScreenWithData.Event -> {
                trackable.let {
                    // Each context becomes a schema-tagged payload, attached to either event kind.
                    val contextList = it.contexts.map { context ->
                        val contextPayload = f1.m.a.a.v.c()
                        contextPayload.b(context.data)
                        b(context.schema, contextPayload)
                    }
                    // The branch depends on params, but the self-describing payload is built from
                    // data and schema.
                    if (it.params.isEmpty()) {
                        // structured event
                        val builder = g.b(null)
                        // Structured events all use the fixed value "structured", with the event
                        // name set alongside it.
                        builder.c = "structured"
                        builder.d = it.name
                        builder.a = contextList
                        tracker.d(g(builder))
                    } else {
                        // self-describing event
                        val builder = f.i()
                        builder.a = contextList
                        val eventPayload = f1.m.a.a.v.c()
                        eventPayload.b(it.data)
                        builder.c = b(it.schema, eventPayload)
                        tracker.d(f(builder))
                    }
                }

                c.a("Snowplow is tracking ${trackable.name} event with this data: ${trackable.params}")
            }
            is ScreenViewEvent -> {
                val builder = e.b(null)
                builder.c = trackable.name
                tracker.d(e(builder))

                c.a("Snowplow is tracking ${trackable.name} screen view")
            }
            else -> c.a("Snowplow cannot track $trackable")
        }
    }

    override fun logEvent(userId: String, vararg properties: Pair<String, Any>) {
        // Only the user id is stored; properties are not sent. Each call replaces the previous
        // uid.
        tracker.c_3.a.put("uid", userId)
    }

    override fun trackScreen(attributionId: String) {
        c.a("Snowplow setting domain user ID as the attribution ID = $attributionId")
        // Replaces any earlier duid value.
        tracker.c_3.a.put("duid", attributionId)
    }

}
