package app.mellebex.ui

import android.widget.SeekBar
import app.mellebex.model.RepComplexity
import app.shred.android.R

/**
 * A class that listens to changes in the SeekBar's progress.
 *
 * This listener updates the [MelleBexBottomSheet] based on the progress state of the SeekBar.
 *
 * @param fragment The instance of [MelleBexBottomSheet] that this listener interacts with.
 */
class DifficultySeekBarListener(val fragment: MelleBexBottomSheet) :
    SeekBar.OnSeekBarChangeListener {

    /**
     * Callback for when the progress of the SeekBar changes.
     *
     * @param seekBar The SeekBar that has changed its progress.
     * @param progress The current progress value of the SeekBar.
     * @param fromUser `true` if the progress change was triggered by the user, `false` otherwise.
     */
    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        // Progress 0 to 4 maps onto the five levels, and any other value changes nothing, so the
        // seek bar max must stay at 4. fromUser is ignored, so programmatic changes also update
        // the selection.
        when (progress) {
            // Progress state: Too easy
            0 -> {
                fragment.selectedComplexity = RepComplexity.TooEasy
                // binding is assigned in onCreateView. A progress callback before that throws
                // NullPointerException.
                fragment.binding!!.tvDifficulty.text = fragment.getString(R.string.workout_log_too_easy)
                fragment.binding!!.difficultyIcon.setImageResource(R.drawable.ic_circle_too_easy_weight_log)
            }
            // Progress state: Easy
            1 -> {
                fragment.selectedComplexity = RepComplexity.Easy
                fragment.binding!!.tvDifficulty.text = fragment.getString(R.string.workout_log_easy)
                fragment.binding!!.difficultyIcon.setImageResource(R.drawable.ic_circle_easy_weight_log)
            }
            // Progress state: No difficulty
            2 -> {
                fragment.selectedComplexity = RepComplexity.NoDifficulty
                // The middle level shows an empty label and a transparent icon, so it appears
                // blank rather than named.
                fragment.binding!!.tvDifficulty.text = fragment.getString(R.string.string_empty)
                fragment.binding!!.difficultyIcon.setImageResource(android.R.color.transparent)
            }
            // Progress state: Hard
            3 -> {
                fragment.selectedComplexity = RepComplexity.Hard
                fragment.binding!!.tvDifficulty.text = fragment.getString(R.string.workout_log_hard)
                fragment.binding!!.difficultyIcon.setImageResource(R.drawable.ic_circle_hard_weight_log)
            }
            // Progress state: Too hard
            4 -> {
                fragment.selectedComplexity = RepComplexity.TooHard
                fragment.binding!!.tvDifficulty.text = fragment.getString(R.string.workout_log_too_hard)
                fragment.binding!!.difficultyIcon.setImageResource(R.drawable.ic_circle_too_hard_weight_log)
            }
        }
    }

    /**
     * Callback for when the user starts dragging the SeekBar.
     * This method is currently not implemented.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // No implementation
    }

    /**
     * Callback for when the user stops dragging the SeekBar.
     * This method is currently not implemented.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // No implementation
    }
}
