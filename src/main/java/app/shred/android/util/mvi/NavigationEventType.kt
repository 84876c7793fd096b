package app.shred.android.util.mvi

/** Marks the one-off navigation effects of the quick selection screen. */
interface NavigationEventType
