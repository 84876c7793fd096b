// Stand-in for the library CalendarView 1.x (com.kizitonwose.calendarview), which is not served here.
package com.kizitonwose.calendarview.ui

import android.view.View

/** Holds the views of one day cell; subclassed by the app. */
open class ViewContainer(val view: View)
