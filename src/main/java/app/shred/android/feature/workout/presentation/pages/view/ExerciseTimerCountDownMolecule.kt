/*
 * A vertical timer widget that shows either a countdown text or a progress timer, and switches
 * between them with countingDown. The constructor inflates a layout into itself, collects the
 * three child views into a TimerBinding, then reads a background drawable from styled attributes.
 * Every setter and control method works through that binding, mostly on the ShredTimerAtom and its
 * nullable animator, so binding must be assigned before any of them runs.
 */
package app.shred.android.feature.workout.presentation.pages.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.LinearLayout.VERTICAL
import android.widget.TextView
import androidx.annotation.ColorInt
import app.shred.android.R
import app.di.StyleableIds
import app.shred.android.common.view.ShredTimerAtom
import app.shred.android.databinding.TimerBinding

class ExerciseTimerCountDownMolecule : LinearLayout {
    lateinit var binding: TimerBinding

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        LayoutInflater.from(context)
            .inflate(R.layout.molecule_exercise_timer_count_down, this)

        // Each lookup fails at once through missingView, which throws with the resource name
        // instead of leaving a null to fail later.
        val viewAtomShredTimer = this.findViewById<ShredTimerAtom>(R.id.atomShredTimer) ?: missingView(id = R.id.atomShredTimer)
        val viewTimerFlavor = this.findViewById<TextView?>(R.id.timer_Flavor) ?: missingView(id = R.id.timer_Flavor)
        val viewTextCountdownStart = this.findViewById<TextView?>(R.id.tvCountDownStart) ?: missingView(id = R.id.tvCountDownStart)

        binding = TimerBinding(
            this,
            viewAtomShredTimer,
            viewTimerFlavor,
            viewTextCountdownStart
        )
        this.orientation = VERTICAL

        // The attributes are read after binding is assigned because the countDownTextBackground
        // setter writes to tvCountDownStart, and reading the lateinit binding earlier would throw.
        val attributes = context.obtainStyledAttributes(
            attributeSet,
            StyleableIds.progressAttrs
        )

        try {
            // Index 0 is the first entry of StyleableIds.progressAttrs, and getDrawable returns
            // null when that attribute is not set.
            countDownTextBackground = attributes.getDrawable(0)
        } finally {
            attributes.recycle()
        }
    }

    private fun missingView(id: Int) : Nothing {
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun pauseAnimation() {
        // Comparing with false skips the call when the animator is null and when it is already
        // paused.
        if (binding.atomShredTimer.animator?.isPaused == false) {
            binding.atomShredTimer.animator?.pause()
        }
    }

    fun resetProgress() {
        if (binding.atomShredTimer.animator?.isPaused == false) {
            binding.atomShredTimer.animator?.pause()
        }
        binding.atomShredTimer.animator?.cancel()
        // Assigning the current duration to itself makes the ShredTimerAtom setter run again with
        // the same value.
        binding.atomShredTimer.progressDurationMilliseconds = binding.atomShredTimer.progressDurationMilliseconds
    }

    fun setProgressDrawableTint(@ColorInt color: Int) {
        binding.atomShredTimer.progressLayerTintColor = color
    }

    var progressText: String = ""
        set(value) {
            field = value
            binding.atomShredTimer.text = field
        }

    var countDownText: String = ""
        set(value) {
            field = value
            binding.tvCountDownStart.text = field
        }

    var flavorText: String? = null
        set(value) {
            field = value
            binding.timerFlavor.visibility = if (field == null) INVISIBLE else VISIBLE
            binding.timerFlavor.text = field
        }

    /**
     * The initializer does not run this setter, so until the first assignment both views keep
     * their visibility from the layout. True shows the countdown text and hides the timer, and
     * false does the reverse.
     */
    var countingDown: Boolean = true
        set(value) {
            field = value
            binding.tvCountDownStart.visibility = if (field) VISIBLE else INVISIBLE
            binding.atomShredTimer.visibility = if (field) INVISIBLE else VISIBLE
        }

    var countDownTextBackground: Drawable? = null
        set(value) {
            field = value
            binding.tvCountDownStart.background = field
        }

    var progressDurationMilliseconds: Long
        set(value) {
            binding.atomShredTimer.progressDurationMilliseconds = value
        }
        get() = binding.atomShredTimer.progressDurationMilliseconds

    fun startCountDown() {
        // A null animator, or one that has already started, is left alone, so repeated calls do
        // not restart it.
        if (binding.atomShredTimer.animator?.isStarted == false) {
            binding.atomShredTimer.animator?.start()
        }
    }

}
