/*
 * Defines the events a class card emits: info and start clicks keyed by class id, and visibility
 * changes keyed by pager position.
 */
package app.shred.android.feature.classFeed.presentation.classCard.action

import app.shred.android.common.event.Event

sealed class ClassCardAction : Event {
    data class ClassInfoClicked(val classId: Int): ClassCardAction()

    data class StartClassClicked(val classId: Int): ClassCardAction()

    data class CardFullyVisible(val cardPosition: Int): ClassCardAction()

    data class CardHidden(val cardPosition: Int): ClassCardAction()
}
