/*
 * Each tick lowers the host fragment's progress bar by one step while its view exists, and
 * finishing does nothing.
 */
package app.registration.inject

import android.os.CountDownTimer

internal class ExerciseProgressTimer(
    private val fragment: FitnessCircuitTestFragment,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        fragment.binding?.apply {
            progressBar.progress = progressBar.progress - 1
        }
    }

    override fun onFinish() {
    }
}
