/*
 * Runs a pausable exercise countdown over totalMillis and reports changes to the observer callback
 * as ExerciseTimerData. A private state guards start2 and pause, while the owned
 * ExerciseCountDownTimer writes timeLeftMillis back on every tick. Resuming builds a fresh timer
 * from the remaining time, because a cancelled CountDownTimer restarts from its original length.
 */
package app.shred.android.common.flow

import kotlin.math.roundToInt

class TimerFlow2(
    val totalMillis: Long,
    val observer: (ExerciseTimerData) -> Unit
) {

    var timeLeftMillis = totalMillis
    private var countDownTimer = ExerciseCountDownTimer(
        timerFlow = this,
        startMillis = timeLeftMillis,
        millisInFuture = timeLeftMillis)
    private var state: TimerState = TimerState.Idle

    /**
     * Rounds to the nearest whole percent, so 333 of 1000 gives 33.
     */
    fun percentOf(value: Long, total: Long): Int{
        return ((value.toFloat() / total) * 100).roundToInt()
    }


    fun start2(){
        when(state){
            TimerState.Idle -> {
                state = TimerState.Running
                countDownTimer.start()
            }
            TimerState.Running -> {
                throw IllegalStateException("Cannot start a timer that is already started")
            }
            TimerState.Paused -> {
                state = TimerState.Running
                countDownTimer = ExerciseCountDownTimer(this, startMillis = timeLeftMillis, timeLeftMillis)
                countDownTimer.start()
            }
            TimerState.Completed -> {
                throw IllegalStateException("Cannot start a timer that is already completed")
            }
        }
    }

    /**
     * Pause does not check the current state, and it reports the current remaining time at once.
     */
    fun pause() {
        state = TimerState.Paused
        countDownTimer.cancel()
        observer(ExerciseTimerData(timeLeftMillis, percentOf(timeLeftMillis, totalMillis), state))
    }

    data class ExerciseTimerData(
        val timeLeftMillis: Long,
        val percentLeft: Int,
        val state: TimerState
    )

    sealed class TimerState {
        object Idle : TimerState()
        object Running : TimerState()
        object Paused : TimerState()
        object Completed : TimerState()
    }
}
