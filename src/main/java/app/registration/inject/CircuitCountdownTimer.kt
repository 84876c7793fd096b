/*
 * Counts down a circuit test. Each tick shows the host fragment's remainingSeconds and then lowers
 * it. On finish it sends a local ACTION_DING broadcast and marks the shared circuit view model
 * completed.
 */
package app.registration.inject

import android.os.CountDownTimer
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.shred.android.util.event.TextHelper

internal class CircuitCountdownTimer(
    private val fragment: FitnessCircuitTestFragment,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        fragment.binding?.apply {
            progressText.text = TextHelper.formatMinutesSeconds(fragment.remainingSeconds)
        }
        // The value is lowered after it is displayed, so the first tick shows the full time limit.
        fragment.remainingSeconds--
    }

    override fun onFinish() {
        fragment.contextWrapper?.apply {
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("ACTION_DING"))
        }
        fragment.circuitViewModel.markCompleted()
    }
}
