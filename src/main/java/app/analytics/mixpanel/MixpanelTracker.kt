package app.analytics.mixpanel

import app.shred.analytics.events.Screen
import app.shred.android.ui.listener.EventLogger
import app.shred.android.ui.listener.ItemListener
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONException
import org.json.JSONObject
import app.logging.Timber

/**
 * Forwards ScreenWithId.Event items to Mixpanel and links the previous distinct id to a logged-in
 * user id. Every track call is guarded by hasOptedOutTracking().
 */
class MixpanelTracker(private val mixpanel: MixpanelAPI) : ItemListener<Screen>, EventLogger {

    /**
     * Only Screen.ScreenWithId.Event is sent. Every other Screen is only logged.
     */
    override fun onItem(trackable: Screen) {
        when (trackable) {
            is Screen.ScreenWithId.Event -> {
                val eventName = trackable.name
                val eventProperties = trackable.params

                trackEvent(eventName, eventProperties)

                Timber.debug("Mixpanel is tracking ${trackable.name} event with these properties: ${trackable.params}")
            }
            else -> Timber.debug("Mixpanel cannot track $trackable")
        }
    }

    /**
     * Null properties still send the event, with no properties. Properties that fail conversion
     * drop the whole event without any error.
     */
    private fun trackEvent(eventName: String, eventProperties: Map<String, Any>?) {
        mixpanel.run {
            // hasOptedOutTracking() is checked again right before each track call, not just once here.
            if (!hasOptedOutTracking()) {
                if (eventProperties == null) {
                    if (!hasOptedOutTracking()) {
                        track(eventName, null)
                    }
                } else {
                    try {
                        val propertiesJson = JSONObject(eventProperties)
                        if (!hasOptedOutTracking()) {
                            track(eventName, propertiesJson)
                        }
                    } catch (exception: NullPointerException) {
                        // the event is dropped when its properties cannot be converted
                    }
                }
            }
        }
    }

    /**
     * The order matters: identify() reads the old distinct id before replacing it with userId, so
     * it can be stored and sent as the anonymous id.
     */
    override fun logEvent(userId: String, vararg properties: Pair<String, Any>) {
        mixpanel.run {
            if (!hasOptedOutTracking()) {
                // identify() keeps the first saved distinct id as the anonymous id, tracks events
                // under the user id from now on, and sends "$identify" with "$anon_distinct_id"
                // when the previous distinct id differs from userId.
                identify(userId)
            }

            // This runs even when hasOptedOutTracking() is true; only the property update below is guarded.
            people.identify(userId)
            val propertiesMap = properties.toMap()
            if (!hasOptedOutTracking()) {
                try {
                    people.set(JSONObject(propertiesMap))
                } catch (e: NullPointerException) {
                    // the properties are dropped when they cannot be converted
                }
            }
        }
    }

}
