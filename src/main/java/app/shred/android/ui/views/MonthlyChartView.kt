/*
 * Draws a month of workout days as columns of dots under a centered title, one column per
 * WorkoutDay in list order. setData replaces the list and invalidates the view. onDraw then
 * spreads the columns across the width and, for each day, stacks up to three markers from the
 * bottom row upward. It hands each marker to drawExerciseMarker, which draws a star drawable or a
 * filled circle depending on the value. Date labels go under every seventh column and under the
 * last column, and onMeasure sizes the view from padding and the suggested minimum under the
 * parent's spec.
 */
package app.shred.android.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.shred.android.R
import app.shred.android.model.WorkoutDay
import kotlin.math.min

class MonthlyChartView : View {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    /**
     * Fill for the placeholder dot of days with no exercise data, except the last day.
     */
    private val paintGray = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = context.getColor(R.color.grayTransparent)
    }

    private val paintGreen = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = context.getColor(R.color.hiit_green)
    }

    private val paintOrange = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = context.getColor(R.color.exercise_orange)
    }

    private val paintBlue = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = context.getColor(R.color.cardio_blue)
    }

    private val paintWhite = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = context.getColor(R.color.white)
    }

    private val paintTextTitle = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = context.getColor(R.color.white)
        it.textSize = resources.getDimension(R.dimen.text_xsmall)
        it.textAlign = Paint.Align.CENTER
        it.typeface = ResourcesCompat.getFont(context, R.font.sf_ui_text_medium)
        it.letterSpacing = 0.15f
    }

    private val paintTextItem = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = context.getColor(R.color.grayTransparent)
        it.textSize = resources.getDimension(R.dimen.text_xsmall)
        it.typeface = ResourcesCompat.getFont(context, R.font.sf_ui_text_regular)
        it.textAlign = Paint.Align.CENTER
        it.letterSpacing = -0.02f
    }

    /**
     * Right-aligned, so the last day's label ends at the right edge of its circle.
     */
    private val paintTextWhite = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = context.getColor(R.color.white)
        it.textSize = resources.getDimension(R.dimen.text_xsmall)
        it.textAlign = Paint.Align.RIGHT
        it.typeface = ResourcesCompat.getFont(context, R.font.sf_ui_text_regular)
        it.letterSpacing = -0.02f
    }


    /**
     * Starts empty, and onDraw returns at once while it is, so nothing is drawn, not even the
     * title, until setData supplies days.
     */
    private var workoutDays: List<WorkoutDay> = listOf()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (workoutDays.isEmpty()) {
            return
        }

        val margin = resources.getDimension(R.dimen.margin)
        val marginTop = resources.getDimension(R.dimen.margin_low)
        // The width inside the side margins is split into 153 units, with 3 units per dot and 2
        // per gap. 31 columns need 31*3 + 30*2 = 153 units and fill it exactly, so any column past
        // the 31st runs beyond the right margin.
        val canvasSide = (width - 2 * margin) / 153
        val dateSize = 3 * canvasSide
        val radius = dateSize / 2
        val horizontalGap = 2 * canvasSide
        val verticalGap = resources.getDimension(R.dimen.margin_xxlarge)
        val centerX = width / 2f
        val marginTitle = resources.getDimension(R.dimen.margin_large)
        val verticalGapDate = resources.getDimension(R.dimen.margin_medium)

        val title = context.getString(R.string.monthly_chart_title)
        canvas.drawText(title, centerX, marginTitle, paintTextTitle)

        // Row centers are one dot height plus marginTop apart: top0 is the bottom row, top1 the
        // middle and top2 the top, so higher rows have smaller y.
        val top2 = verticalGap + radius
        val top1 = verticalGap + dateSize + marginTop + radius
        val top0 = verticalGap + 2 * (dateSize + marginTop) + radius

        for ((index, day) in workoutDays.withIndex()) {

            // Center x of this column; with unit u, index 2 gives 10u + margin + 1.5u.
            val leftPadding = (dateSize + horizontalGap) * index + margin + radius

            if (index == workoutDays.size - 1) {
                canvas.drawText(day.day, leftPadding + radius, top0 + radius + verticalGapDate, paintTextWhite)
            }

            // A day with no exercise data gets one placeholder dot in the bottom row, white for
            // the last day and gray otherwise.
            if (day.isExercisesDataEmpty) {
                val paint: Paint = if (index == workoutDays.size - 1) {
                    paintWhite
                } else {
                    paintGray
                }
                canvas.drawCircle(leftPadding, top0, radius, paint)
            } else {
                // Markers fill rows from the bottom: index 0 always takes the bottom row, and
                // index 1 drops to the bottom row when index 0 is not positive. For data [0, 3,
                // 1], index 1 draws a star in the bottom row and index 2 a circle in the middle
                // row.
                if (day.getExerciseData()[0] > 0) {
                    drawExerciseMarker(leftPadding, top0, dateSize, canvas, day, 0)
                }

                if (day.getExerciseData()[1] > 0) {
                    if (day.getExerciseData()[0] <= 0) {
                        drawExerciseMarker(leftPadding, top0, dateSize, canvas, day, 1)
                    } else {
                        drawExerciseMarker(leftPadding, top1, dateSize, canvas, day, 1)
                    }
                }

                // Index 2 sits in the middle row when index 0 or index 1 is not positive, and
                // otherwise goes on top.
                if (day.getExerciseData()[2] > 0) {
                    if (day.getExerciseData()[1] <= 0 || day.getExerciseData()[0] <= 0) {
                        drawExerciseMarker(leftPadding, top1, dateSize, canvas, day, 2)
                    } else {
                        drawExerciseMarker(leftPadding, top2, dateSize, canvas, day, 2)
                    }
                }
            }

            // Labels columns 0, 7, 14 and 21, centered under the dot; the index < 24 bound stops
            // at 21 even for longer lists.
            if (index % 7 == 0 && index < 8*3) {
                canvas.drawText(day.day, leftPadding, top0 + radius + verticalGapDate, paintTextItem)
            }
        }


    }

    /**
     * Draws one marker of diameter date centered at (x, y) for the value at index. Values of 2 or
     * more get a star drawable fitted to the date-by-date square, and lower values a filled
     * circle. Index 0 is orange, 1 blue and 2 green, with orange for any other index.
     */
    private fun drawExerciseMarker(x: Float, y: Float, date: Float, canvas: Canvas, dd: WorkoutDay, index: Int) {
        if (dd.getExerciseData()[index] >= 2) {
            val starImage = when (index) {
                0 -> {
                    resources.getDrawable(R.drawable.ic_star_orange, null)
                }
                1 -> {
                    resources.getDrawable(R.drawable.ic_star_blue, null)
                }
                2 -> {
                    resources.getDrawable(R.drawable.ic_star_green, null)
                }
                else -> {
                    resources.getDrawable(R.drawable.ic_star_orange, null)
                }
            }
            val radius = date / 2
            starImage.setBounds((x - radius).toInt(), (y - radius).toInt(), (x + radius).toInt(), (y + radius).toInt())
            starImage.draw(canvas)
        } else {
            val radius = date / 2
            canvas.drawCircle(x, y, radius,
                when (index) {
                    0 -> paintOrange
                    1 -> paintBlue
                    2 -> paintGreen
                    else -> paintOrange
                })
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The requested minimum is padding plus the suggested minimum, which resolveChartSize then
        // fits to the parent's spec.
        val minw: Int = paddingLeft + paddingRight + suggestedMinimumWidth
        val w: Int = resolveChartSize(minw, widthMeasureSpec)

        val minh: Int = paddingBottom + paddingTop + suggestedMinimumHeight
        val h: Int = resolveChartSize(minh, heightMeasureSpec)

        setMeasuredDimension(w, h)

    }

    /**
     * Like View.resolveSize, under its own name so it does not clash with that static method.
     * EXACTLY takes the spec size, AT_MOST caps at it, and UNSPECIFIED keeps the requested minimum.
     */
    private fun resolveChartSize(size: Int, measureSpec: Int) : Int {
        var priceViewSize = size
        val mode: Int = MeasureSpec.getMode(measureSpec)
        val sze: Int = MeasureSpec.getSize(measureSpec)
        when (mode) {
            MeasureSpec.EXACTLY -> {
                priceViewSize = sze
            }
            MeasureSpec.AT_MOST -> {
                priceViewSize = min(size, sze)
            }
            MeasureSpec.UNSPECIFIED -> {
            }
        }
        return priceViewSize
    }

    /**
     * A null list is ignored and the current days stay shown.
     */
    fun setData(data: List<WorkoutDay>?) {
        data?.let {

            workoutDays = it
            invalidate() //force a redraw

        }
    }

}
