/*
 * Repeatedly ticks a TimerFlow until its elapsed time reaches the configured duration, then asks
 * the flow to move to Stopped. The loop checks the flow's state and the coroutine's activity on
 * every pass.
 */
package app.shred.android.common.flow

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

import app.shred.android.common.flow.TimerFlow.TimerState
import app.shred.android.common.flow.TimerFlow.TimerType

class GetCorrectTimerAsyncCoroutine(
    
    private val flow: TimerFlow,
    private val timerType: TimerType
) {

    suspend fun run() {
        coroutineScope {
            while(flow.state != TimerState.Finished
                && flow.state != TimerState.Paused
                && flow.state != TimerState.Stopped
                && isActive) {
                // Only a Duration timer type works here; any other type makes this cast throw.
                val durationType = timerType as TimerType.Duration
                val currentMillis = flow.elapsedMillis
                val timeFrameMs = durationType.durationMillis
                // For example, with a 5000 ms duration, 4900 elapsed ticks again, while 5000
                // requests Stopped.
                if (currentMillis < timeFrameMs) {
                    flow.tick()
                } else {
                    // Time is up
                    flow.handleStateChange(TimerState.Stopped)
                }
            }
        }
    }
}
