package app.shred.android.ui.workout.callbacks

import android.os.CountDownTimer
import app.shred.android.ui.workout.CircuitSelectionFragment

/**
 * this [CountDownTimer] decreases the progress of the timer bar by one on every tick
 */
class CircuitProgressTimer(
    private val fragment: CircuitSelectionFragment,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Progress drops by one per tick, not by elapsed time, so the bar empties only if its max
     * equals the tick count.
     */
    override fun onTick(millisUntilFinished: Long) {
        fragment.binding!!.timerBar.progress -= 1
    }

    /**
     * Nothing happens on finish; the bar keeps its last progress.
     */
    override fun onFinish() {
    }
}
