/*
 * Runs the pre-start countdown when the start button is tapped. It then starts two timers that
 * count the exercise down: one updates the seconds text, and one drains the progress bar.
 */
package app.shred.android.ui.workout.beginnermode.exercise

import android.os.CountDownTimer
import android.view.View
import app.shred.android.util.event.TextHelper

internal class StartButtonClickListener(
    private val fragment: BeginnerExerciseFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Removing the listener and clickability first keeps repeated taps from starting a second
        // set of timers.
        view.setOnClickListener(null)
        view.isClickable = false

        fragment.startTimer = object : CountDownTimer(
            fragment.startCountdownSeconds.toLong() * 1000,
            1000
        ) {
            // Shows the current countdown value, then decrements it, so starting from 3 the first
            // tick shows 3 and leaves 2 for the next.
            override fun onTick(millisUntilFinished: Long) {
                fragment.binding.startButton.textSize = 32.0f
                fragment.binding.startButton.text = TextHelper.formatMinutesSeconds(
                    fragment.startCountdownSeconds
                )
                fragment.startCountdownSeconds--
            }

            override fun onFinish() {
                fragment.binding.apply {
                    startButton.visibility = View.INVISIBLE
                    startButton.setOnClickListener(null)

                    progressBar.visibility = View.VISIBLE
                    progressText.visibility = View.VISIBLE
                    // The full time is shown at once, before the text timer's first tick.
                    progressText.text = TextHelper.formatMinutesSeconds(
                        fragment.secondsRemaining
                    )

                    fragment.textTimer = WorkoutCountdownTimer(
                        fragment,
                        (fragment.secondsRemaining * 1000).toLong(),
                        1000
                    ).apply { start() }

                    // make progress bar smooth by adding more steps
                    progressBar.max = fragment.secondsRemaining * 25
                    // With 20 seconds, max and progress both start at 500. The 40 ms timer over
                    // 20000 ms ticks about 500 times, one step each, so the bar empties as the
                    // time runs out.
                    progressBar.progress = fragment.secondsRemaining * 25

                    fragment.progressTimer = ProgressBarTimer(
                        fragment,
                        (fragment.secondsRemaining * 1000).toLong(),
                        40
                    ).apply { start() }
                }
            }
        }.apply { start() }
    }
}
