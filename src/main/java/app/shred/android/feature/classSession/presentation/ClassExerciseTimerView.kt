/*
 * Stacks a horizontal ProgressBar and a centered TextView in one FrameLayout. The progress and
 * text properties pass straight through to those two children, so the view keeps no state of its
 * own.
 */
package app.shred.android.feature.classSession.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/** The class session's exercise timer: the current exercise's progress with its time left written over it. */
class ClassExerciseTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * A max of 100 turns progress into a percentage; ProgressBar clamps values outside 0..100.
     */
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
    private val label = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Added after the bar, so the label is drawn on top of it.
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Percent of the exercise done, 0..100. */
    var progress: Int
        get() = progressBar.progress
        set(value) { progressBar.progress = value }

    var text: CharSequence
        get() = label.text
        set(value) { label.text = value }
}
