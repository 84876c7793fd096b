package app.registration.inject

import android.os.CountDownTimer
import android.view.View
import app.shred.android.util.event.TextHelper

/**
 * Click handler for the start button of a timed fitness-test exercise.
 * Hides the timer duration and runs a start countdown; when it ends, the progress views
 * are shown and the exercise countdown and progress-bar timers are started.
 */
class TimerStartClickListener(private val fragment: FitnessCircuitTestFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        fragment.binding!!.timerDuration.visibility = View.GONE
        // Detaching the listener and clearing clickable keeps a second tap from starting another
        // countdown over the running one.
        v.setOnClickListener(null)
        v.isClickable = false

        // The start countdown lasts rounds seconds and ticks once a second, e.g. rounds = 3 gives
        // a 3000 ms timer.
        fragment.countdownTimer = object :
            CountDownTimer((fragment.rounds * 1000).toLong(), 1000L) {

            override fun onTick(millisUntilFinished: Long) {
                // Each tick shows the current rounds and then decrements it, so rounds ends lower
                // than it started.
                fragment.binding?.timerCountdown?.text =
                    TextHelper.formatMinutesSeconds(fragment.rounds)
                fragment.rounds--
            }

            override fun onFinish() {
                fragment.binding?.timerCountdown?.visibility = View.GONE
                fragment.binding?.timerCountdown?.setOnClickListener(null)
                fragment.binding?.progressBar?.visibility = View.VISIBLE
                fragment.binding?.progressText?.visibility = View.VISIBLE
                fragment.binding!!.progressText.text =
                    TextHelper.formatMinutesSeconds(fragment.remainingSeconds)

                // The text timer and the bar timer both span remainingSeconds, e.g. 30 s gives
                // 30000 ms each.
                fragment.progressTimer = CircuitCountdownTimer(
                    fragment,
                    (fragment.remainingSeconds * 1000).toLong(),
                    1000L
                ).start()

                // 25 progress steps per second, matching the 40 ms tick interval
                fragment.binding!!.progressBar.max = fragment.remainingSeconds * 25
                // The bar starts full and counts down, e.g. 30 s sets both max and progress to
                // 750.
                fragment.binding!!.progressBar.progress = fragment.remainingSeconds * 25
                fragment.tickTimer = ExerciseProgressTimer(
                    fragment,
                    (fragment.remainingSeconds * 1000).toLong(),
                    40L
                ).start()
            }
        }.start()
    }
}
