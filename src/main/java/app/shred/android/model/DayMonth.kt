package app.shred.android.model

/**
 * A calendar day of the dashboard's 31-day strip: the day of the month and the month (1 to 12).
 */
data class DayMonth(val day: Int, val month: Int)
