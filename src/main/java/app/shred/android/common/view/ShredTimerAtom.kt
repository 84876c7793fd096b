/*
 * Timer widget pairing a progress bar with a text label, configured from XML attributes in init
 * and from code through its properties. Setting progressDurationMilliseconds rebuilds animator,
 * which sweeps the bar linearly from full to zero over that duration. Nothing here starts the
 * animator, so callers must start it. progress, text and progressLayerTintColor each write through
 * to the bound views as they are set.
 */
package app.shred.android.common.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.shred.android.R
import app.shred.android.databinding.AtomShredTimerBinding

class ShredTimerAtom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    private val binding: AtomShredTimerBinding

    /**
     * Null until progressDurationMilliseconds is first set; each later set replaces it with a new
     * animator.
     */
    var animator: ObjectAnimator? = null

    /**
     * Measured on the bar's scale, which after a duration is set is milliseconds times 1000, so
     * halfway through a 3000 ms timer is 1,500,000.
     */
    var progress: Int = 0
        set(value) {
            field = value
            with(binding) {
                // API 24 and up animate to the new value; older versions jump to it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    timerBar.setProgress(value, true)
                } else {
                    timerBar.progress = field
                }
            }
        }

    var progressDurationMilliseconds: Long = 0
        set(value) {
            field = value
            with(binding) {
                // Multiplying by 1000 gives finer steps. For example, 3000 ms becomes 3,000,000
                // ticks. Inputs above 2,147,483 are capped at Int.MAX_VALUE ticks.
                val ticks = (value * 1000).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                timerBar.max = ticks
                // Starts the bar full to match the animator's first frame.
                timerBar.progress = ticks
                animator = ObjectAnimator.ofInt(timerBar, "progress", ticks, 0).apply {
                    interpolator = LinearInterpolator()
                    // Uses the raw milliseconds rather than ticks, so the sweep lasts exactly the
                    // value that was set.
                    duration = field
                }
            }
        }

    var text: String = ""
        set(value) {
            field = value
            binding.timerText.text = field
        }

    /**
     * Defaults to white, but the bar's colour is only changed once this is assigned.
     */
    var progressLayerTintColor: Int = Color.WHITE
        set(value) {
            field = value
            binding.timerBar.setIndicatorColor(value)
        }

    init {
        binding = AtomShredTimerBinding.inflate(LayoutInflater.from(context), this, true)

        // Attribute indices of the ShredTimerAtom styleable
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShredTimerAtom)
        try {
            val defaultTextHeight = context.resources.getDimensionPixelSize(R.dimen.text_small)
            // Text size in pixels, falling back to the text_small dimension when the attribute is
            // absent.
            val height = a.getDimensionPixelSize(0, defaultTextHeight)
            binding.timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, height.toFloat())
            // Any padding side not given in XML defaults to 0.
            val top: Int = a.getDimensionPixelSize(7, 0)
            val bottom: Int = a.getDimensionPixelSize(4, 0)
            val start: Int = a.getDimensionPixelSize(6, 0)
            val end: Int = a.getDimensionPixelSize(5, 0)
            binding.timerText.setPadding(start, top, end, bottom)

            // Written to the bar directly, bypassing the progress property, so that property's
            // field stays 0 and no animation runs.
            val progress = a.getInt(1, 0)
            binding.timerBar.progress = progress

            // Goes through the text setter so the field and the label agree; a missing attribute
            // gives an empty label.
            text = a.getString(2) ?: ""
        } finally {
            a.recycle()
        }
    }
}
