package app.shred.android.util.mvi

import app.shred.android.common.event.Callback2

/** Marks the states of the quick selection screen (BaseStateViewModel's state type). */
interface QuickSelectionStateType : Callback2
