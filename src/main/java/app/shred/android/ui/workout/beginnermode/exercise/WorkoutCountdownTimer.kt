/*
 * Counts the exercise down in whole seconds: each tick shows the fragment's secondsRemaining and
 * then decrements it. On finish it plays a ding when a context is available, then completes the
 * circuit or set.
 */
package app.shred.android.ui.workout.beginnermode.exercise

import android.os.CountDownTimer
import app.shred.android.util.sendDingRequest
import app.shred.android.util.event.TextHelper

internal class WorkoutCountdownTimer(
    private val fragment: BeginnerExerciseFragment,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        fragment.componentContext?.let {
            it.sendDingRequest()
        }
        fragment.workoutViewModel.completeCircuitOrSet()
    }

    override fun onTick(millisUntilFinished: Long) {
        fragment.binding.progressText.text = TextHelper.formatMinutesSeconds(
            fragment.secondsRemaining
        )

        fragment.secondsRemaining--
    }
}
