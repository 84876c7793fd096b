/*
 * Maps the difficulty seek bar's position to a tracking complexity on the weight log dialog. It
 * stores the result in the dialog's complexityType field and updates the difficulty label and icon
 * to match. Only progress changes are acted on; touch start and stop do nothing.
 */
package app.shred.android.ui.workout.callbacks

import android.widget.SeekBar

import app.shred.android.R
import app.shred.android.model.TrackingComplexityType

class DifficultySeekBarListener(private val fragment: LogWeightDialogFragment): SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

        // Positions 0 to 4 run from too easy to too hard. Any other value leaves the previous
        // complexity, label and icon untouched. Changes apply whether or not the user made them.
        when(progress) {
            0 -> {
                fragment.complexityType = TrackingComplexityType.TOO_EASY
                fragment.binding!!.tvDifficulty.text = fragment.getString(R.string.workout_log_too_easy)
                fragment.binding!!.difficultyIcon.setImageResource(R.drawable.ic_circle_too_easy_weight_log)
            }
            1 -> {
                fragment.complexityType = TrackingComplexityType.EASY
                fragment.binding!!.tvDifficulty.text = fragment.getString(R.string.workout_log_easy)
                fragment.binding!!.difficultyIcon.setImageResource(R.drawable.ic_circle_easy_weight_log)
            }
            2 -> {
                fragment.complexityType = TrackingComplexityType.GOOD
                // The middle position, GOOD, shows the string_empty text and a transparent icon
                // instead of a difficulty marker.
                fragment.binding!!.tvDifficulty.text = fragment.getString(R.string.string_empty)
                fragment.binding!!.difficultyIcon.setImageResource(android.R.color.transparent)
            }
            3 -> {
                fragment.complexityType = TrackingComplexityType.HARD
                fragment.binding!!.tvDifficulty.text = fragment.getString(R.string.workout_log_hard)
                fragment.binding!!.difficultyIcon.setImageResource(R.drawable.ic_circle_hard_weight_log)
            }
            4 -> {
                fragment.complexityType = TrackingComplexityType.TOO_HARD
                fragment.binding!!.tvDifficulty.text = fragment.getString(R.string.workout_log_too_hard)
                fragment.binding!!.difficultyIcon.setImageResource(R.drawable.ic_circle_too_hard_weight_log)
            }

        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        return
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        return
    }

}
