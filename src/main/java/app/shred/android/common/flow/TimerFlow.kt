/*
 * Runs a timer on the caller's scope and publishes TimerTick values on a shared flow. A lazy job
 * built at construction does the ticking: for a Duration it ticks until the duration is reached
 * and then finishes the timer, and for a Countdown TimerCorrectionCollector drives it. The job
 * starts on the first change to Running and ticks only while Running; Stopped and Finished emit
 * one last tick and cancel it.
 */
package app.shred.android.common.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TimerFlow(
        val type: TimerType,
        internal val intervalMillis: Long,
        private val externalScope: CoroutineScope
) {

    sealed class TimerType {
        data class Duration(val durationMillis: Long) : TimerType()
        object Countdown : TimerType()
    }

    sealed class TimerState {
        object Stopped : TimerState()
        object Idle : TimerState()
        object Paused : TimerState()
        object Running : TimerState()
        object Finished : TimerState()
    }

    data class TimerTick(
            val elapsedTimeMillis: Long,
            val state: TimerState
    )

    var elapsedMillis: Long = 0
        private set
    /**
     * No replay is set, so ticks emitted while nobody collects are lost.
     */
    private val tickChannel = MutableSharedFlow<TimerTick>()
    private val job: Deferred<Unit>
    val tickFlow: SharedFlow<TimerTick> = tickChannel
    var state: TimerState = TimerState.Idle

    init {
        this.job = when(type) {
            TimerType.Countdown -> this.externalScope.async(start = CoroutineStart.LAZY) {
                TimerCorrectionCollector(this@TimerFlow).collect(this)
            }
            is TimerType.Duration -> this.externalScope.async(start = CoroutineStart.LAZY) {
                // Ticks until the duration has elapsed, then finishes the timer.
                // While not Running the job waits without ticking, so a later start resumes it.
                while (elapsedMillis < type.durationMillis && isActive) {
                    if (state == TimerState.Running) tick() else delay(intervalMillis)
                }
                // Cancellation can also end the loop, so only a reached duration sends Finished;
                // with durationMillis 1000 and intervalMillis 300, ticks report 0, 300, 600 and
                // 900, then Finished reports 1200.
                if (elapsedMillis >= type.durationMillis) {
                    handleStateChange(TimerState.Finished)
                }
            }
        }
    }

    fun start() {
        // Ignored once Stopped or Finished; the state changes later, in a launched coroutine.
        if (state != TimerState.Stopped && state != TimerState.Finished) {
            externalScope.launch { this@TimerFlow.handleStateChange(TimerState.Running) }
        }
    }

    /**
     * Stops the timer for good: a last Stopped tick is emitted and the ticking job ends.
     */
    fun stop() {
        externalScope.launch { this@TimerFlow.handleStateChange(TimerState.Stopped) }
    }

    suspend fun handleStateChange(newState: TimerState) {
        this.state = newState
        when (newState) {
            TimerState.Idle -> {}
            // Deferred.start only acts on its first call; resuming after Paused works because the
            // job's loop rechecks the state on every pass.
            TimerState.Running -> this.job.start()
            TimerState.Paused -> {}
            TimerState.Finished -> {
                this.tickChannel.emit(TimerTick(elapsedMillis, newState))
                job.cancel()
            }
            TimerState.Stopped -> {
                this.tickChannel.emit(TimerTick(elapsedMillis, newState))
                job.cancel()
            }
        }
    }

    suspend fun tick() {
        // Reports the elapsed time before the wait, so the first tick reads 0 and each tick lags
        // the real time by one interval.
        this.tickChannel.emit(TimerTick(elapsedMillis, state))
        delay(intervalMillis)
        elapsedMillis += intervalMillis
    }
}
