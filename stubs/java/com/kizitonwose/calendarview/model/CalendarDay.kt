// Stand-in for the library CalendarView 1.x (com.kizitonwose.calendarview), which is not served here.
package com.kizitonwose.calendarview.model

import org.threeten.bp.LocalDate

/** One cell of a month grid. */
data class CalendarDay(val date: LocalDate, val owner: DayOwner)
