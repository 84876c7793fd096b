// Stand-in for the library CalendarView 1.x (com.kizitonwose.calendarview), which is not served here.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/**
 * A horizontally paged list of months, one page per month. Each page is a grid of week rows with
 * seven cells inflated from [dayViewResource] (XML attribute `cv_dayViewResource`) and bound
 * through [dayBinder].
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** Layout of one day cell. */
    var dayViewResource: Int = 0
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }

    /** Called with the month that is shown after setup, scrollToMonth or a swipe settles on a new page. */
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    private var months: List<CalendarMonth> = emptyList()
    private var lastReportedMonth: CalendarMonth? = null
    /** The page asked for last, reported while nothing is laid out yet. */
    private var pendingIndex = 0
    /** Set by setup and scrollToMonth: the shown month is reported after the next layout. */
    private var reportAfterLayout = false
    private val monthAdapter = MonthAdapter()

    init {
        if (attrs != null) {
            for (i in 0 until attrs.attributeCount) {
                if (attrs.getAttributeName(i) == "cv_dayViewResource") {
                    dayViewResource = attrs.getAttributeResourceValue(i, 0)
                }
            }
        }
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) reportVisibleMonth()
            }
        })
    }

    /** Builds the months from [startMonth] to [endMonth] inclusive, weeks starting on [firstDayOfWeek]. */
    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        val list = ArrayList<CalendarMonth>()
        var month = startMonth
        while (!month.isAfter(endMonth)) {
            list.add(CalendarMonth.of(month, firstDayOfWeek))
            month = month.plusMonths(1)
        }
        months = list
        lastReportedMonth = null
        pendingIndex = 0
        adapter = monthAdapter
        monthAdapter.notifyDataSetChanged()
        reportAfterLayout = true
    }

    fun scrollToMonth(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index < 0) return
        pendingIndex = index
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
        reportAfterLayout = true
    }

    /** Rebinds every shown cell of [date] (a date can also appear as a leading or trailing cell). */
    fun notifyDateChanged(date: LocalDate) {
        months.forEachIndexed { index, month ->
            if (month.weekDays.any { week -> week.any { it.date == date } }) {
                monthAdapter.notifyItemChanged(index)
            }
        }
    }

    fun notifyMonthChanged(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index >= 0) monthAdapter.notifyItemChanged(index)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (reportAfterLayout) {
            reportAfterLayout = false
            // Posted so the listener does not run inside the layout pass.
            post { reportVisibleMonth() }
        }
    }

    private fun reportVisibleMonth() {
        val manager = layoutManager as? LinearLayoutManager ?: return
        var index = manager.findFirstCompletelyVisibleItemPosition()
        if (index == NO_POSITION) index = manager.findFirstVisibleItemPosition()
        if (index == NO_POSITION) index = pendingIndex
        val month = months.getOrNull(index) ?: return
        if (month != lastReportedMonth) {
            lastReportedMonth = month
            monthScrollListener?.invoke(month)
        }
    }

    private class MonthHolder(val grid: LinearLayout) : ViewHolder(grid) {
        /** Containers of the inflated cells, row by row, and the binder that created them. */
        val containers = ArrayList<ViewContainer>()
        var binder: DayBinder<*>? = null
    }

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount(): Int = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val grid = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            return MonthHolder(grid)
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            @Suppress("UNCHECKED_CAST")
            val binder = dayBinder as DayBinder<ViewContainer>? ?: return
            check(dayViewResource != 0) { "CalendarView: dayViewResource is not set" }
            val grid = holder.grid
            if (holder.binder !== binder) {
                grid.removeAllViews()
                holder.containers.clear()
                holder.binder = binder
            }
            val weeks = months[position].weekDays
            // Rows are kept across binds; only missing ones are inflated and spare ones removed.
            while (grid.childCount > weeks.size) {
                grid.removeViewAt(grid.childCount - 1)
                repeat(7) { holder.containers.removeAt(holder.containers.size - 1) }
            }
            val inflater = LayoutInflater.from(grid.context)
            while (grid.childCount < weeks.size) {
                val row = LinearLayout(grid.context).apply { orientation = LinearLayout.HORIZONTAL }
                repeat(7) {
                    val cell = inflater.inflate(dayViewResource, row, false)
                    val height = cell.layoutParams?.height ?: LayoutParams.WRAP_CONTENT
                    row.addView(cell, LinearLayout.LayoutParams(0, height, 1f))
                    holder.containers.add(binder.create(cell))
                }
                grid.addView(row, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
            weeks.flatten().forEachIndexed { i, day -> binder.bind(holder.containers[i], day) }
        }
    }
}
