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
        // Subtracts a fixed 100 on every tick, ignoring millisUntilFinished and countDownInterval.
        // For example, 10000 becomes 9900 after one tick.
        timerFlow.timeLeftMillis -= 100L
        timerFlow.observer(TimerFlow2.ExerciseTimerData(
            timeLeftMillis = timerFlow.timeLeftMillis,
            percentLeft = timerFlow.percentOf(timerFlow.timeLeftMillis, timerFlow.totalMillis),
            state = TimerFlow2.TimerState.Running
        ))
        Timber.debug("WorkoutExerciseTimer timeLeftMillis = ${timerFlow.timeLeftMillis}")
    }

    /**
     * Reports 0 left and Completed, then sets timeLeftMillis to 0 so later reads match.
     */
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
