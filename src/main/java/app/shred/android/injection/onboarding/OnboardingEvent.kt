/*
 * User input for onboarding; NextClicked records which pager page was showing.
 */
package app.shred.android.injection.onboarding

import app.shred.android.common.event.Event

sealed class OnboardingEvent : Event {

    data class NextClicked(val currentPosition: Int): OnboardingEvent()

}
