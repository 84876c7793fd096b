/*
 * Draws a weekly activity chart: a title, then one column per WorkoutDay from left to right. Each
 * column is built from up to three stacked rounded rows, and their colours depend on which of the
 * first three exerciseData values are positive. setData stores the list and calls invalidate, and
 * onDraw then works out all geometry again from the current width and dimension resources on every
 * pass. Under each column it draws the day label and a row of stars. The last entry gets white
 * text, a white empty-state fill and an arrow path.
 */
package app.shred.android.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.shred.android.R
import app.shred.android.model.WorkoutDay
import kotlin.math.abs

class WeeklyChartView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Set to an empty list in init, so onDraw can read it before setData has run and simply
     * return.
     */
    private lateinit var workoutDays: List<WorkoutDay>

    /**
     * Fill for empty-state columns of every day except the last.
     */
    private val paintGray = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.grayTransparent)
    }

    private val paintGreen = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.hiit_green)
    }

    private val paintOrange = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.exercise_orange)
    }

    private val paintBlue = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.cardio_blue)
    }

    /**
     * Fill for the last day's column when it has no exercise data.
     */
    private val paintWhite = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.white)
    }

    /**
     * A one-dp stroke style, so the arrow path is drawn as lines rather than filled.
     */
    private val paintArrow = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.white)
        strokeWidth = resources.getDimension(R.dimen.one_dp)
        style = Paint.Style.STROKE
    }

    private val paintTextTitle = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.white)
        textSize = resources.getDimension(R.dimen.text_xsmall)
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.sf_ui_text_medium)
        letterSpacing = 0.15f
    }

    private val paintTextItem = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.grayTransparent)
        textSize = resources.getDimension(R.dimen.text_xsmall)
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.sf_ui_text_regular)
        letterSpacing = -0.02f
    }

    private val paintTextWhite = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.white)
        textSize = resources.getDimension(R.dimen.text_xsmall)
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.sf_ui_text_regular)
        letterSpacing = -0.02f
    }

    /**
     * Reused on every draw and reset before each rebuild, so segments from an earlier frame are
     * not drawn again.
     */
    private lateinit var pathArrow: Path

    init {
        pathArrow = Path()
        workoutDays = emptyList()
    }

    /**
     * True only for the final index; with an empty list lastIndex is -1, so no index matches.
     */
    fun isLastDay(workoutDaysIndex: Int) = workoutDays.lastIndex == workoutDaysIndex

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing, not even the title, is drawn until a non-empty list is set.
        if (workoutDays.isEmpty()) return

        // center is used as the left and right chart margin, not as a midpoint.
        val center = resources.getDimension(R.dimen.margin)
        val marginSmall = resources.getDimension(R.dimen.margin_low)
        val heightStep = resources.getDimension(R.dimen.weekly_chart_item_height)
        val columnParts = 27
        val columnBetweenPadding = 1
        val columnPadding = 2
        // The inner width is split into 27 equal parts: each column takes 3 and each gap takes 1,
        // so seven columns (7×3 + 6×1 = 27) fill it exactly. For example, width 1080 and center 48
        // give a part of 36.44, columns 109.3 wide and gaps of 36.4.
        val columnPart = (width - center * columnPadding) / columnParts
        val columnWidth = (columnPart * columnPadding) + columnPart
        val columnSpacing = (columnPart * columnBetweenPadding)
        val chartTop = resources.getDimension(R.dimen.margin_xxlarge)
        val textMargin = resources.getDimension(R.dimen.margin_medium)
        canvas.drawText(
            context.getString(R.string.weekly_chart_title),
            width / 2f,
            resources.getDimension(R.dimen.margin_large),
            paintTextTitle
        )

        // vertical bounds of the three rows of a column
        val firstRowBottom = chartTop + heightStep
        // Rows stack downward from chartTop with marginSmall between them; with heightStep 40,
        // marginSmall 8 and chartTop 100 the rows span 100–140, 148–188 and 196–236.
        val secondRowTop = firstRowBottom + marginSmall
        val secondRowBottom = heightStep * 2 + chartTop + marginSmall
        val thirdRowTop = (heightStep + marginSmall) * 2 + chartTop
        val rowsSpacing = marginSmall * 2
        val columnBottom = heightStep * 3 + chartTop + rowsSpacing

        // The centre of the rightmost slot, worked out from the width rather than the index, so it
        // lines up with the last column only when there are seven entries.
        val arrowOnX = width - columnWidth / 2 - center
        val arrowOnY = resources.getDimension(R.dimen.weekly_chart_arrow_center_y)
        val arrowHalfXSize = resources.getDimension(R.dimen.weekly_chart_arrow_offset_x)
        val arrowHalfYSize = resources.getDimension(R.dimen.weekly_chart_arrow_offset_y)

        workoutDays.forEachIndexed { workoutDaysIndex: Int, column: WorkoutDay ->

            // for column area
            val x1 = center + (columnWidth + columnSpacing) * workoutDaysIndex
            val x2 = center + columnWidth + (columnWidth + columnSpacing) * workoutDaysIndex
            // Starts one marginSmall above the bottom row and is raised for each higher row that
            // gets filled; with all three colours it ends at chartTop - marginSmall, one gap above
            // the top row.
            var arrowStartY = thirdRowTop - marginSmall

            // stars
            val icons = arrayListOf<Drawable>()
            // index picks the star colour and i is the value; only values of 2 or more add a star,
            // so a column can show zero to as many stars as it has values.
            column.exerciseData.forEachIndexed { index, i ->
                if (i >= 2) {
                    icons.add(
                        when (index) {
                            0 -> resources.getDrawable(R.drawable.ic_star_orange, null)
                            1 -> resources.getDrawable(R.drawable.ic_star_blue, null)
                            2 -> resources.getDrawable(R.drawable.ic_star_green, null)
                            else -> resources.getDrawable(R.drawable.ic_star_orange, null)
                        }
                    )
                }
            }

            val iconSize = resources.getDimension(R.dimen.star_size)
            val iconMargin = resources.getDimension(R.dimen.two_dp)
            // Total width of the star row, e.g. 2 stars of size 12 with a 2 gap give 26.
            val iconCenter = (icons.size * iconSize + (icons.size - 1) * iconMargin)
            // Centres the star row in the column: with columnWidth 109.3 and width 26, the first
            // star starts at x1 + 41.65.
            var iconStart = x1 + (columnWidth - iconCenter) / 2

            icons.forEach {
                // Each star's bottom edge sits at columnBottom + 1.7×textMargin, below the day
                // label's baseline at columnBottom + textMargin.
                it.setBounds(
                    iconStart.toInt(),
                    (columnBottom + textMargin * 1.7f - iconSize).toInt(),
                    (iconStart + iconSize).toInt(),
                    (columnBottom + textMargin * 1.7f).toInt()
                )
                // Moves to the next star's left edge after this one's width plus the gap.
                iconStart = iconStart + iconSize + iconMargin
                it.draw(canvas)
            }

            // The last day's label is drawn in white here, before its bars; every other day gets a
            // gray label at the end of the loop.
            if (isLastDay(workoutDaysIndex)) {
                canvas.drawText(column.day, x1 + columnWidth / 2, columnBottom + textMargin, paintTextWhite)
            }

            // A column with no data shows one placeholder in the bottom row; the other branch
            // reads indices 0 to 2, so exerciseData must hold at least three values there.
            if(column.isExercisesDataEmpty()) {
                // render empty state column
                canvas.drawRoundRect(
                    x1,
                    thirdRowTop,
                    x2,
                    columnBottom,
                    marginSmall,
                    marginSmall,
                    if (isLastDay(workoutDaysIndex)) paintWhite else paintGray
                )
            } else {
                // render filled state column
                if (column.exerciseData[0] > 0) {
                    // Orange, when present, always fills the bottom row.
                    canvas.drawRoundRect(
                        x1,
                        thirdRowTop,
                        x2,
                        columnBottom,
                        marginSmall,
                        marginSmall,
                        paintOrange
                    )
                }

                // Blue takes the middle row when orange is present, otherwise the bottom row.
                if (column.exerciseData[1] > 0) {
                    val hasOrange = column.exerciseData[0] > 0
                    val color =
                        if (hasOrange) secondRowTop else chartTop
                    val heightColor =
                        if (hasOrange) secondRowBottom else firstRowBottom

                    // abs(color - heightColor) always equals heightStep, because both choices pair
                    // a row's top with its bottom, so the arrow rises by heightStep +
                    // 2×marginSmall.
                    arrowStartY -= abs(color - heightColor) + rowsSpacing

                    if (!hasOrange) {
                        canvas.drawRoundRect(
                            x1,
                            thirdRowTop,
                            x2,
                            columnBottom,
                            marginSmall,
                            marginSmall,
                            paintBlue
                        )
                    } else {
                        canvas.drawRoundRect(
                            x1,
                            secondRowTop,
                            x2,
                            secondRowBottom,
                            marginSmall,
                            marginSmall,
                            paintBlue
                        )
                    }
                }

                // Green drops into the middle row when orange or blue is missing, and goes to the
                // top row otherwise.
                if (column.exerciseData[2] > 0) {
                    // The top row is used only when both orange and blue are present.
                    val lowerRowsFull = column.exerciseData[0] > 0 && column.exerciseData[1] > 0
                    val color =
                        if (lowerRowsFull) secondRowTop else chartTop
                    val heightColor =
                        if (lowerRowsFull) secondRowBottom else firstRowBottom

                    // Raises the arrow by heightStep, plus 2×marginSmall only when green lands in
                    // the middle row.
                    arrowStartY -= abs(color - heightColor) + if (lowerRowsFull) 0f else rowsSpacing


                    if (!lowerRowsFull) {
                        canvas.drawRoundRect(
                            x1,
                            secondRowTop,
                            x2,
                            secondRowBottom,
                            marginSmall,
                            marginSmall,
                            paintGreen
                        )
                    } else {
                        canvas.drawRoundRect(
                            x1,
                            chartTop,
                            x2,
                            firstRowBottom,
                            marginSmall,
                            marginSmall,
                            paintGreen
                        )
                    }
                }
            }

            // Drawn only for the final entry, after its bars, using the arrowStartY that its
            // filled rows left behind.
            if (isLastDay(workoutDaysIndex)) {
                // arrow for the last day of chart
                pathArrow.reset()
                // A chevron whose apex is arrowOnY above arrowStartY and whose arms end
                // arrowHalfXSize to each side, arrowHalfYSize above arrowStartY.
                pathArrow.moveTo(arrowOnX - arrowHalfXSize, arrowStartY - arrowHalfYSize)
                pathArrow.lineTo(arrowOnX, arrowStartY - arrowOnY)
                pathArrow.lineTo(arrowOnX + arrowHalfXSize, arrowStartY - arrowHalfYSize)

                // A second subpath: a stem from the apex reaching a further 2×arrowHalfYSize
                // upward, stroked together with the chevron in one drawPath call.
                pathArrow.moveTo(arrowOnX, arrowStartY - arrowOnY)
                pathArrow.lineTo(arrowOnX, arrowStartY - arrowOnY - 2 * arrowHalfYSize)
                canvas.drawPath(pathArrow, paintArrow)
            }

            // text under column
            if (!isLastDay(workoutDaysIndex)) canvas.drawText(column.day, x1 + columnWidth / 2, columnBottom + textMargin, paintTextItem)
        }
    }

    /**
     * A null argument is ignored and the previous list stays on screen; a non-null list replaces
     * it and calls invalidate so onDraw runs again.
     */
    fun setData(workoutDays: List<WorkoutDay>?) {
        if (workoutDays != null) {
            this.workoutDays = workoutDays
            invalidate()
        }
    }
}
