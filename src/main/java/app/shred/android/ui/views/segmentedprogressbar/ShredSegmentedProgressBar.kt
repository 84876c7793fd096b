/*
 * Draws a horizontal bar split into equal rounded segments and fills the first few with colours
 * that blend across a three-colour gradient. Colours and layout values are read once when the view
 * is built, and the segment count and stroke spacing come from a `DimenAttributes` built from the
 * XML attributes. `setCompletedSegments` stores how many segments are filled and triggers a
 * redraw. `onDraw` paints every segment in the placeholder colour first, then paints the completed
 * ones on top using the same positions.
 */
package app.shred.android.ui.views.segmentedprogressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import app.shred.android.R

import app.ui.attrs.DimenAttributes

class ShredSegmentedProgressBar(context: Context, attrs: AttributeSet) :
    View(context, attrs) {

    /**
     * Number of segments drawn in progress colours; `onDraw` loops exactly this many times,
     * starting from the left.
     */
    private var completedSegments = 0
    private lateinit var containerPaint: Paint
    private var firstColor : Int = 0
    private var secondColor: Int = 0
    private var thirdColor: Int = 0

  /**
   * `style` serves as the segment count and `strokeWidth` as the gap before each segment in the
   * width and position maths below.
   */
  private lateinit var segmentedProgressModel: DimenAttributes

    init {
        val placeholderColor = ContextCompat.getColor(context, R.color.shred_segmented_progress_bar_placeholder)
        containerPaint = Paint().apply {
            style = Paint.Style.FILL
            color = placeholderColor
        }
        firstColor = ContextCompat.getColor(context, R.color.shred_segmented_progress_first_color)
        secondColor = ContextCompat.getColor(context, R.color.shred_segmented_progress_second_color)
        thirdColor = ContextCompat.getColor(context, R.color.shred_segmented_progress_third_color)
      segmentedProgressModel = DimenAttributes(context, attrs)
    }

    /**
     * Uses integer division, so each segment gets an equal share of the width minus one stroke.
     * For example, width 400, style 4 and strokeWidth 8 give 100 - 8 = 92.
     */
    private fun getSegmentWidth(): Int {
        return if (::segmentedProgressModel.isInitialized) {
            (width / segmentedProgressModel.style) - segmentedProgressModel.strokeWidth
        } else {
            width / segmentedProgressModel.style
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        /** todo: better way to do this check than repeat the initialization? **/

        /** Placeholder segment **/
        if (::segmentedProgressModel.isInitialized) {
            // Segments start one stroke in from the left. With the numbers above, the first spans
            // 8 to 100 and the next spans 108 to 200.
            var xStart = segmentedProgressModel.strokeWidth
            var xEnd: Int = segmentedProgressModel.strokeWidth + getSegmentWidth()
            val viewHeight = height
            for (segment in 0 until segmentedProgressModel.style) {
                val rectF = RectF(xStart.toFloat(), 0f, xEnd.toFloat(), viewHeight.toFloat())
                // Placeholder corners use a fixed radius of 5, not the configured `cornerRadius`.
                canvas.drawRoundRect(
                    rectF,
                    5f,
                    5f,
                    containerPaint
                )
                xStart = xEnd + segmentedProgressModel.strokeWidth
                xEnd = xStart + getSegmentWidth()
            }
        }
        /** Selected segments **/
        if (::segmentedProgressModel.isInitialized) {
            var xStart = segmentedProgressModel.strokeWidth
            var xEnd: Int = segmentedProgressModel.strokeWidth + getSegmentWidth()
            val viewHeight = height
            for (index in 0 until completedSegments) {
                val rectF = RectF(xStart.toFloat(), 0f, xEnd.toFloat(), viewHeight.toFloat())
                // The first half of the segments blend from `firstColor` to `secondColor`, and the
                // rest blend from `secondColor` to `thirdColor`. With style 4: index 1 gives
                // fraction 0.5 of first to second, index 2 gives exactly `secondColor`, and index
                // 3 gives fraction 0.5 of second to third.
                val progressColor : Int = if ((index.toFloat()/segmentedProgressModel.style).toFloat() <= 0.5 ){
                    ColorUtils.blendARGB(firstColor, secondColor, index.toFloat()/(segmentedProgressModel.style.toFloat()/2))
                } else {
                    ColorUtils.blendARGB(secondColor, thirdColor, (index.toFloat() -(segmentedProgressModel.style.toFloat()/2))/(segmentedProgressModel.style.toFloat()/2))
                }
                val paint = Paint().apply {
                    style = Paint.Style.FILL
                    color = progressColor
                }
                canvas.drawRoundRect(
                    rectF,
                    segmentedProgressModel.cornerRadius.toFloat(),
                    segmentedProgressModel.cornerRadius.toFloat(),
                    paint
                )
                xStart = xEnd + segmentedProgressModel.strokeWidth
                xEnd = xStart + getSegmentWidth()
            }
        }
    }

    /**
     * Stores the value as given and schedules a redraw.
     */
    fun setCompletedSegments(value: Int) {
        completedSegments = value
        invalidate()
    }

}
