package app.analytics.mixpanel

import app.shred.analytics.events.Screen
import app.shred.android.ui.listener.EventLogger
import app.shred.android.ui.listener.ItemListener
import f1.k.a.b.n
import org.json.JSONException
import org.json.JSONObject
import u1.a.a.c

/**
 * Forwards ScreenWithId.Event items to Mixpanel and links the previous distinct id to a logged-in
 * user id. Every call to r is guarded by m().
 */
class MixpanelTracker(private val mixpanel: n) : ItemListener<Screen>, EventLogger {

    /**
     * Only Screen.ScreenWithId.Event is sent. Every other Screen is only logged.
     */
    override fun onItem(trackable: Screen) {
        when (trackable) {
            is Screen.ScreenWithId.Event -> {
                val eventName = trackable.name
                val eventProperties = trackable.params

                trackEvent(eventName, eventProperties)

                c.a("Mixpanel is tracking ${trackable.name} event with these properties: ${trackable.params}")
            }
            else -> c.a("Mixpanel cannot track $trackable")
        }
    }

    /**
     * Null properties still send the event, with no properties. Properties that fail conversion
     * drop the whole event without any error.
     */
    private fun trackEvent(eventName: String, eventProperties: Map<String, Any>?) {
        mixpanel.run {
            // m() is checked again right before each r call, not just once here.
            if (!m()) {
                if (eventProperties == null) {
                    if (!m()) {
                        r(eventName, null, false)
                    }
                } else {
                    try {
                        val propertiesJson = JSONObject(eventProperties)
                        if (!m()) {
                            r(eventName, propertiesJson, false)
                        }
                    } catch (exception: NullPointerException) {
                        // the event is dropped when its properties cannot be converted
                    }
                }
            }
        }
    }

    /**
     * The order matters: the old distinct id is read before j is replaced by userId, so it can be
     * stored and sent as the anonymous id.
     */
    override fun logEvent(userId: String, vararg properties: Pair<String, Any>) {
        mixpanel.run {
            if (!m()) {
                // Nested synchronized blocks on g_3 re-enter the same monitor, so the thread never
                // blocks on itself.
                synchronized(g_3) {
                    val savedDistinctId = g_3.a()

                    // keep the previous distinct id if none is stored yet
                    synchronized(g_3) {
                        // Each block calls f() first when i is false, then l() after writing.
                        if (!g_3.i) {
                            g_3.f()
                        }
                        // m is written only once; later logins keep the first saved id.
                        if (g_3.m == null) {
                            g_3.m = savedDistinctId
                            g_3.n = true
                            g_3.l()
                        }
                    }

                    // events are now tracked under the user id
                    synchronized(g_3) {
                        if (!g_3.i) {
                            g_3.f()
                        }
                        g_3.j = userId
                        g_3.l()
                    }

                    synchronized(g_3) {
                        if (!g_3.i) {
                            g_3.f()
                        }
                        g_3.k = true
                        g_3.l()
                    }

                    val peopleDistinctId = g_3.b()
                    // Falls back to a() when b() returns null.
                    k_2.c(peopleDistinctId ?: g_3.a())

                    // link the previous distinct id to the user id
                    if (userId != savedDistinctId) {
                        try {
                            val aliasProperties = JSONObject()
                            aliasProperties.put("\$anon_distinct_id", savedDistinctId)

                            if (!m()) {
                                r("\$identify", aliasProperties, false)
                            }
                        } catch (e: JSONException) {
                            // the $identify event is skipped
                        }
                    }
                }
            }

            // This runs even when m() is true; only the property update below is guarded.
            e_3.a(userId)
            val propertiesMap = properties.toMap()
            if (!m()) {
                try {
                    e_3.g(JSONObject(propertiesMap))
                } catch (e: NullPointerException) {
                    // the properties are dropped when they cannot be converted
                }
            }
        }
    }

}
