/*
 * Singleton landing-screen events for showing loading, error or content.
 */
package app.landing

import app.shred.android.common.event.Event

sealed class LandingEvent : Event {
    object ShowLoading : LandingEvent()
    object ShowError : LandingEvent()
    object ShowContent : LandingEvent()
}
