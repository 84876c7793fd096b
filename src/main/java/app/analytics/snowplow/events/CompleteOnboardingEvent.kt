/*
 * Singleton Snowplow data event built from its name alone.
 */
package app.analytics.snowplow.events

import app.shred.analytics.events.Screen

object CompleteOnboardingEvent : Screen.ScreenWithData.Event(name = "complete_onboarding")
