/*
 * Singleton Snowplow data event built from its name alone.
 */
package app.analytics.snowplow.events

import app.shred.analytics.events.Screen

object TapGetStartedEvent : Screen.ScreenWithData.Event(name = "tap_get_started")
