// Stand-in for the library CalendarView 1.x (com.kizitonwose.calendarview), which is not served here.
package com.kizitonwose.calendarview.model

/** Which month a cell of a month grid belongs to: the leading and trailing cells come from the neighbours. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }
