/*
 * Snowplow subscribe event that passes no data map and only the payment context.
 */
package app.analytics.snowplow.events

import app.shred.analytics.events.Screen
import app.analytics.snowplow.contexts.PaymentContext

data class SubscribeEvent(private val paymentContext: PaymentContext) : Screen.ScreenWithData.Event(
    name = "subscribe",
    contexts = setOf(paymentContext)
)
