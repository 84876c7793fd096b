package app.shred.android.common.flow

class StopTimerCoroutine(private val flow: TimerFlow) {
    /**
     * Setting Finished also ends any GetCorrectTimerAsyncCoroutine loop on this flow.
     */
    suspend fun run() {
        // Stop the timer immediately
        flow.handleStateChange(TimerState.Finished)
    }
}
