/*
 * Drains the progress bar by one step on each tick; at the 40 ms interval used by the start flow,
 * that is 25 steps per second.
 */
package app.shred.android.ui.workout.beginnermode.exercise

import android.os.CountDownTimer

internal class ProgressBarTimer(
    private val fragment: BeginnerExerciseFragment,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        fragment.binding.progressBar.progress -= 1
    }

    override fun onFinish() {
    }
}
