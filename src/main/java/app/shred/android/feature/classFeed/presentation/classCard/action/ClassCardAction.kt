package app.shred.android.feature.classFeed.presentation.classCard.action

import app.shred.android.common.event.Event

/**
 * Card events. Positions are pager positions of the cards.
 */
sealed class ClassCardAction : Event {
    data class ClassInfoClicked(val classId: Int): ClassCardAction()

    data class StartClassClicked(val classId: Int): ClassCardAction()

    data class ClassCardFullyVisible(val cardPosition: Int): ClassCardAction()

    data class ClassCardHidden(val cardPosition: Int): ClassCardAction()
}
