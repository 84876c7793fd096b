package app.shred.android.ui.week

/** One day cell of a WeekRow, made with the row's DayConfig. */
class DayView(val dayConfig: DayConfig)
