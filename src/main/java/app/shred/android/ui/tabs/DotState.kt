package app.shred.android.ui.tabs

/** Where a page dot stands against the current page; ExercisePageIndicator matches on the ordinal. */
enum class DotState {
    CURRENT,
    PREVIOUS,
    NEXT,
}
