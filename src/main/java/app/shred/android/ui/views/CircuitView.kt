/*
 * Shows one circuit as a column of exercise rows joined by arrow dividers, plus a rounds label and
 * a completed overlay taken from the inflated view_circuit layout. initViews must run first,
 * because the viewColor setter and both bind methods reach the label, overlay and rows container
 * through the references it finds. Each bind call clears and rebuilds the rows, tints rows,
 * dividers, label and overlay from the colour resource, and passes firstSetOnly to every row.
 * bindCircuitWithStatus also marks the current exercise and chooses the label text from the
 * circuit status.
 */
package app.shred.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.shred.android.R
import app.shred.android.model.CircuitModel
import app.shred.android.model.CircuitStatus
import app.shred.android.util2.DimensionUtils

class CircuitView : FrameLayout {
    var rowsLayout: LinearLayout? = null
    var roundsTextView: TextView? = null
    var completedOverlay: View? = null
    /**
     * Only the three listed colour resources change the label and overlay backgrounds; any other
     * value is stored but leaves them as they were.
     */
    var viewColor = 0
        set(value) {
            field = value
            when (value) {
                R.color.exercise_orange -> {
                    roundsTextView?.setBackgroundResource(R.drawable.bg_orange_round_24)
                    completedOverlay?.setBackgroundResource(R.drawable.bg_round10_orange_trans)
                }
                R.color.cardio_blue -> {
                    roundsTextView?.setBackgroundResource(R.drawable.bg_blue_round_24)
                    completedOverlay?.setBackgroundResource(R.drawable.bg_round10_blue_trans)
                }
                R.color.hiit_green -> {
                    roundsTextView?.setBackgroundResource(R.drawable.bg_green_round_24)
                    completedOverlay?.setBackgroundResource(R.drawable.bg_round10_green_trans)
                }
            }
        }
    var firstSetOnly = false

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, firstSetOnly: Boolean) : super(context) {
        initViews()
        // This must follow initViews, which resets firstSetOnly to false.
        this.firstSetOnly = firstSetOnly
    }

    constructor(context: Context, viewColor: Int) : super(context) {
        initViews()

        // Assigned after initViews so that the setter finds the label and overlay and restyles
        // them.
        this.viewColor = viewColor
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    fun initViews() {
        inflate(context, R.layout.view_circuit, this)

        rowsLayout = findViewById(R.id.rows_layout)
        roundsTextView = findViewById(R.id.text_rounds_view)
        completedOverlay = findViewById(R.id.completed_overlay)
        firstSetOnly = false
    }

    fun bindCircuit(circuitModel: CircuitModel, color: Int) {
        viewColor = color
        // Clearing first keeps a rebind from appending to the rows of an earlier circuit.
        rowsLayout?.removeAllViews()

        val marginStart = getArrowMarginStart()
        // One params object, 12 by 27 dp with 7 dp above and below and the computed start margin,
        // is shared by every divider of this bind.
        val params = LinearLayout.LayoutParams(DimensionUtils.dpToPx(context, 12F), DimensionUtils.dpToPx(context, 27F))
        params.setMargins(0, DimensionUtils.dpToPx(context, 7F), 0, DimensionUtils.dpToPx(context, 7F))
        params.marginStart = marginStart

        for (i in circuitModel.exercises!!.indices) {
            val row = ExerciseRowView(context, color)
            rowsLayout?.addView(row)
            row.bind(circuitModel.exercises!![i], firstSetOnly)

            // Dividers go only between rows, so 3 exercises give the children row, divider, row,
            // divider, row.
            if (i < circuitModel.exercises!!.size - 1) {
                val divider = LayoutInflater.from(context).inflate(R.layout.view_exercise_divider, rowsLayout, false)
                val dividerImage = divider.findViewById<AppCompatImageView>(R.id.image_exercise_divider)!!

                when (color) {
                    R.color.exercise_orange -> {
                        dividerImage.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_divider_orange))
                    }
                    R.color.cardio_blue -> {
                        dividerImage.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_divider_blue))
                    }
                    R.color.hiit_green -> {
                        dividerImage.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_divider_green))
                    }
                }

                divider.layoutParams = params

                rowsLayout?.addView(divider)
            }
        }

        roundsTextView?.visibility = View.VISIBLE
        // The rounds count both picks the plural form and fills the number into it.
        roundsTextView?.text = resources.getQuantityString(
            R.plurals.numberOfRounds,
            circuitModel.roundsQuantity,
            circuitModel.roundsQuantity
        )
    }

    fun bindCircuitWithStatus(circuitModel: CircuitModel, circuitStatus: CircuitStatus, roundIndex: Int, currentExerciseIndex: Int, color: Int) {
        viewColor = color
        rowsLayout?.removeAllViews()

        val marginStart = getArrowMarginStart()
        val params = LinearLayout.LayoutParams(DimensionUtils.dpToPx(context, 12F), DimensionUtils.dpToPx(context, 27F))
        params.setMargins(0, DimensionUtils.dpToPx(context, 7F), 0, DimensionUtils.dpToPx(context, 7F))
        params.marginStart = marginStart

        for (i in circuitModel.exercises!!.indices) {
            val row = ExerciseRowView(context, color)
            rowsLayout?.addView(row)
            row.bind(circuitModel.exercises!![i], firstSetOnly)

            // Only the row at currentExerciseIndex is labelled, and only while the circuit is in
            // progress; an index outside the list labels no row.
            if (circuitStatus == CircuitStatus.IN_PROGRESS && i == currentExerciseIndex) {
                row.labelCurrent.visibility = VISIBLE
            }

            if (i < circuitModel.exercises!!.size - 1) {
                val divider = LayoutInflater.from(context).inflate(R.layout.view_exercise_divider, rowsLayout, false)
                divider.layoutParams = params
                val dividerImage = divider.findViewById<AppCompatImageView>(R.id.image_exercise_divider)!!

                when (color) {
                    R.color.exercise_orange -> {
                        dividerImage.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_divider_orange))
                    }
                    R.color.cardio_blue -> {
                        dividerImage.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_divider_blue))
                    }
                    R.color.hiit_green -> {
                        dividerImage.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_divider_green))
                    }
                }

                rowsLayout?.addView(divider)
            }
        }

        roundsTextView?.visibility = View.VISIBLE

        // Branches on the declaration position of the CircuitStatus constants, not on their names,
        // so reordering that enum changes which text appears. Any other ordinal leaves the label
        // text unchanged.
        when (circuitStatus.ordinal) {
            0 -> {
                roundsTextView?.text = resources.getQuantityString(
                        R.plurals.numberOfRounds,
                        circuitModel.roundsQuantity,
                        circuitModel.roundsQuantity
                )
            }

            1 -> {
                // roundIndex counts from 0, so a roundIndex of 1 in a 3-round circuit passes "2"
                // and "3" to the mask.
                roundsTextView?.text = resources.getString(R.string.round_mask, (roundIndex+1).toString(), circuitModel.roundsQuantity.toString())
            }

            2 -> {
                roundsTextView?.setText(R.string.completed)
                roundsTextView?.isAllCaps = true

                completedOverlay?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Takes the screen width minus the 28 dp and 26 dp side margins, keeps 26 percent of it,
     * truncates, halves and subtracts 6 dp. If the margins come to 154 px and 6 dp to 17 px, a
     * 1080 px screen gives 926 × 0.26 = 240.76, truncated to 240, halved to 120, minus 17 = 103.
     */
    fun getArrowMarginStart(): Int {
        val leftRightMarginsSum = DimensionUtils.dpToPx(context, 28F) + DimensionUtils.dpToPx(context, 26F)
        val width = DimensionUtils.getScreenWidth(context)
        return (((width - leftRightMarginsSum) * 0.26).toInt()) / 2 - DimensionUtils.dpToPx(context, 6F)
    }
}
