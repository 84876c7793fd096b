package app.shred.android.common.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Ticks while the timer runs, until it is finished or stopped or the scope is cancelled; it never
 * finishes the timer itself. While not Running it waits without ticking, so a later start resumes it.
 */
internal class TimerCorrectionCollector(private val timer: TimerFlow) {
    suspend fun collect(scope: CoroutineScope) {
        while (timer.state != TimerFlow.TimerState.Finished &&
            timer.state != TimerFlow.TimerState.Stopped && scope.isActive) {
            if (timer.state == TimerFlow.TimerState.Running) timer.tick() else delay(timer.intervalMillis)
        }
    }
}
