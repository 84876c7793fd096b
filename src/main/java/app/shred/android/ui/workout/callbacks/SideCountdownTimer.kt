/*
 * Runs one side of a timed exercise. Every tick lowers the progress bar by one. On finish it hides
 * the progress views and restores the start text, labelled according to the set type and the
 * shared isOtherSide flag, which carries state from one side to the next.
 */
package app.shred.android.ui.workout.callbacks

import android.os.CountDownTimer
import android.view.View
import app.shred.android.R
import app.shred.android.data.api.enums.ExerciseSetType
import app.shred.android.model.ExerciseModel
import java.util.concurrent.atomic.AtomicBoolean

class SideCountdownTimer(private val fragment: BaseExerciseFragment,
                         val isOtherSide: AtomicBoolean,
                         private val exercise: ExerciseModel,
                         millisInFuture: Long,
                         countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        fragment.binding?.timerProgressBar?.visibility = View.GONE
        fragment.binding?.timerProgressText?.visibility = View.GONE

        fragment.binding?.timerStartText?.visibility = View.VISIBLE

        // For a two-sided set the flag enters true. The first side's finish shows the other-side
        // prompt and clears the flag. The second finish falls to the else branch, which sets the
        // flag true again and shows the per-side duration for the next run.
        if (isOtherSide.get()) {
            fragment.binding?.timerDuration?.text = fragment.getString(R.string.now_other_side_mask)
            isOtherSide.set(false)
        } else {
            if (exercise.exerciseSetType != ExerciseSetType.TIMER_TWO_SIDED) {
                fragment.binding?.timerDuration?.text = fragment.getString(R.string.seconds_mask,
                    exercise.sets[fragment.setIndex].value)
            } else {
                isOtherSide.set(true)
                fragment.binding?.timerDuration?.text = fragment.getString(R.string.seconds_each_side_mask,
                    exercise.sets[fragment.setIndex].value)
            }
        }

        fragment.binding?.timerDuration?.visibility = View.VISIBLE
    }

    override fun onTick(millisUntilFinished: Long) {
        fragment.binding?.timerProgressBar?.apply {
            this.progress = this.progress - 1
        }
    }
}
