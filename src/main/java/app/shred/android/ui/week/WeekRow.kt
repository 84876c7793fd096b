/*
 * Builds one row of seven DayView objects from one shared DayConfig. The container starts as null.
 */
package app.shred.android.ui.week

import android.widget.LinearLayout

class WeekRow(dayConfig: DayConfig) {
    val days = mutableListOf<DayView>()
    var container: LinearLayout? = null


    init{
        for(i in 1..7){
            days.add(DayView(dayConfig))
        }

    }

}
