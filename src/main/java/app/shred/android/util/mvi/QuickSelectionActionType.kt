package app.shred.android.util.mvi

import app.shred.android.common.event.Event

/** Marks the actions of the quick selection screen (BaseStateViewModel's action type). */
interface QuickSelectionActionType : Event
