// Stand-in for the library CalendarView 1.x (com.kizitonwose.calendarview), which is not served here.
package com.kizitonwose.calendarview.model

import org.threeten.bp.DayOfWeek
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.ChronoUnit

/** A month laid out as whole weeks; the first and last week are filled with days of the neighbouring months. */
data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    val year: Int get() = yearMonth.year
    /** 1 (January) to 12. */
    val month: Int get() = yearMonth.monthValue

    companion object {
        internal fun of(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
            val first = yearMonth.atDay(1)
            val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
            val start = first.minusDays(lead.toLong())
            val end = yearMonth.atEndOfMonth()
            val trail = (firstDayOfWeek.value + 6 - end.dayOfWeek.value + 7) % 7
            val count = ChronoUnit.DAYS.between(start, end.plusDays(trail.toLong())).toInt() + 1
            val days = (0 until count).map { i ->
                val date = start.plusDays(i.toLong())
                val owner = when {
                    date.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                    date.isAfter(end) -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(date, owner)
            }
            return CalendarMonth(yearMonth, days.chunked(7))
        }
    }
}
