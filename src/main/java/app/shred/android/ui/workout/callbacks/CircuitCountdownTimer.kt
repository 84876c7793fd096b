/*
 * Drives the rest countdown on the circuit selection screen by writing the fragment's restSeconds
 * into the timer text on each tick. When the timer finishes, it hides both the timer bar and the
 * timer text.
 */
package app.shred.android.ui.workout.callbacks

import android.os.CountDownTimer
import android.view.View
import app.shred.android.ui.workout.CircuitSelectionFragment

class CircuitCountdownTimer(
    private val fragment: CircuitSelectionFragment,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        fragment.binding!!.timerBar.visibility = View.GONE
        fragment.binding!!.timerText.visibility = View.GONE
    }

    /**
     * The text shows the value before the decrement, so restSeconds of 30 displays "30" and leaves
     * 29 for the next tick.
     */
    override fun onTick(millisUntilFinished: Long) {
        fragment.binding!!.timerText.text = fragment.restSeconds.toString()
        fragment.restSeconds--
    }
}
