/*
 * The three actions the profile screen can send: dismiss, retry and refresh.
 */
package app.profile.state

import app.shred.android.common.event.Event

sealed class ProfileEvent : Event {
    object Dismiss : ProfileEvent()
    object Retry : ProfileEvent()
    object Refresh : ProfileEvent()
}
