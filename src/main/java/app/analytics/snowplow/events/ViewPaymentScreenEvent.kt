/*
 * Singleton Snowplow data event built from its name alone.
 */
package app.analytics.snowplow.events

import app.shred.analytics.events.Screen

object ViewPaymentScreenEvent : Screen.ScreenWithData.Event(name = "view_payment_screen")
