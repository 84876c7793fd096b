/*
 * Shows a countdown in a BaseExerciseFragment. Each tick formats the fragment's lastTickCount as
 * minutes and seconds and then lowers it, so the count is held by the fragment rather than the
 * timer. On finish, the start label is reset to the start text at 20 sp and the ding plays.
 */
package app.shred.android.ui.workout.callbacks

import android.os.CountDownTimer
import app.shred.android.R
import app.shred.android.util.sendDingRequest
import app.shred.android.util.event.TextHelper

class ExerciseCountdownTimer(
    private val fragment: BaseExerciseFragment,
    millisInFuture: Long, countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        fragment.binding?.timerProgressText?.text =
            TextHelper.formatMinutesSeconds(fragment.lastTickCount)

        fragment.lastTickCount--
    }

    override fun onFinish() {
        fragment.binding?.timerStartText?.apply {
            textSize = 20F
        }
        fragment.binding?.timerStartText?.text = fragment.getString(R.string.start)
        fragment.context?.sendDingRequest()
    }
}
