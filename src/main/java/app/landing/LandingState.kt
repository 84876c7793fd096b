/*
 * The two singleton states of the landing screen, Idle and Navigating.
 */
package app.landing

import app.shred.android.common.event.State

sealed class LandingState : State {
    object Idle : LandingState()
    object Navigating : LandingState()
}
