package app.classdetail.presentation

import app.shred.android.common.event.Action

/**
 * This is an Action, not an Event, so it goes through the action stream.
 */
sealed class ClassDetailAsyncEvent : Action {
    object AsyncLoaded : ClassDetailAsyncEvent()
}
