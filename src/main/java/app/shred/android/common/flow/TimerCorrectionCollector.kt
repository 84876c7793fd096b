package app.shred.android.common.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Ticks until the timer is finished, paused, stopped or the scope is cancelled; it never finishes
 * the timer itself.
 */
internal class TimerCorrectionCollector(private val timer: TimerFlow) {
    suspend fun collect(scope: CoroutineScope) {
        while (timer.state != TimerFlow.TimerState.Finished && timer.state != TimerFlow.TimerState.Paused &&
            timer.state != TimerFlow.TimerState.Stopped && scope.isActive) {
            timer.tick()
        }
    }
}
