/*
 * Singleton Mixpanel event built from the "Completed Registration" name alone.
 */
package app.analytics.mixpanel.events

import app.shred.analytics.events.Screen

object CompletedRegistrationEvent : Screen.ScreenWithId.Event(name = "Completed Registration")
