/*
 * Ends a TimerFlow by requesting the Finished state, with no checks.
 */
package app.shred.android.common.flow

import app.shred.android.common.flow.TimerFlow.TimerState

class StopTimerCoroutine(private val flow: TimerFlow) {
    suspend fun run() {
        // Stop the timer immediately
        flow.handleStateChange(TimerState.Finished)
    }
}
