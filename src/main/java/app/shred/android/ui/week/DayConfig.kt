package app.shred.android.ui.week

/** What every day cell of a week row shares; WeekRow hands one to each DayView. */
class DayConfig
