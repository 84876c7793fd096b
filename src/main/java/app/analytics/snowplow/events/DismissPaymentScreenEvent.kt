/*
 * Singleton Snowplow data event built from its name alone.
 */
package app.analytics.snowplow.events

import app.shred.analytics.events.Screen

object DismissPaymentScreenEvent : Screen.ScreenWithData.Event(name = "dismiss_payment_screen")
