/*
 * Drives a TimerFlow2 from an Android CountDownTimer, ticking every 100 ms by default. Each tick
 * writes the remaining time back into the flow and pushes a Running snapshot to the flow's
 * observer. The finish callback pushes a Completed snapshot with zero time and zero percent, then
 * zeroes the flow's remaining time.
 */
package app.shred.android.common.flow

import android.os.CountDownTimer
import app.logging.Timber

class ExerciseCountDownTimer(
    private val timerFlow: TimerFlow2,
    startMillis: Long,
    millisInFuture: Long,
    countDownInterval: Long = 100L
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // Takes the remaining time reported by the timer on every tick.
        // For example, a tick reporting 9900 sets timeLeftMillis to 9900.
        timerFlow.timeLeftMillis = millisUntilFinished
        // The percentage is taken against the flow's total, so 2500 left of 10000 reports 25.
        timerFlow.observer(TimerFlow2.ExerciseTimerData(
            timeLeftMillis = timerFlow.timeLeftMillis,
            percentLeft = timerFlow.percentOf(timerFlow.timeLeftMillis, timerFlow.totalMillis),
            state = TimerFlow2.TimerState.Running
        ))
        Timber.debug("WorkoutExerciseTimer timeLeftMillis = ${timerFlow.timeLeftMillis}")
    }

    override fun onFinish() {
        timerFlow.observer(TimerFlow2.ExerciseTimerData(
            timeLeftMillis = 0L,
            percentLeft = 0,
            state = TimerFlow2.TimerState.Completed
        ))
        timerFlow.timeLeftMillis = 0L
        Timber.debug("WorkoutExerciseTimer onFinish")
    }
}
