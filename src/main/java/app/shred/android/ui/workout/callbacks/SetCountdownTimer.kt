/*
 * Drives the countdown before a timed set. Each tick shows the fragment's countdownSeconds, and on
 * finish it swaps the start text for a progress bar and launches two timers that run for the set's
 * duration. Shared state lives on the fragment (countdownSeconds, lastTickCount, setIndex and both
 * timer slots), so countdownSeconds and setIndex must be prepared before start() is called.
 */
package app.shred.android.ui.workout.callbacks

import android.os.CountDownTimer
import android.view.View
import app.shred.android.data.api.enums.ExerciseSetType
import app.shred.android.model.ExerciseModel
import app.shred.android.util.event.TextHelper
import java.util.concurrent.atomic.AtomicBoolean

class SetCountdownTimer(private val fragment: BaseExerciseFragment,
                        private val exercise: ExerciseModel,
                        millisInFuture: Long,
                        countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        // Starts true only for two-sided timer sets. The same AtomicBoolean instance is handed to
        // SideCountdownTimer, which flips it as each side ends.
        val isOtherSide = AtomicBoolean(exercise.exerciseSetType == ExerciseSetType.TIMER_TWO_SIDED)

        fragment.binding?.timerStartText?.visibility = View.GONE
        fragment.binding?.timerDuration?.visibility = View.GONE

        fragment.binding?.timerProgressBar?.visibility = View.VISIBLE
        fragment.binding?.timerProgressText?.visibility = View.VISIBLE

        // A null set value becomes 0 seconds, which makes both timers below zero-length.
        fragment.lastTickCount = exercise.sets[fragment.setIndex].value?.toInt() ?: 0

        // Max and progress are seconds times 25 because SideCountdownTimer ticks every 40 ms,
        // which is 25 ticks per second, and lowers the bar one step per tick. A 30 s set therefore
        // gives a bar of 750.
        fragment.binding?.timerProgressBar?.max = fragment.lastTickCount * 25
        fragment.binding?.timerProgressBar?.progress = fragment.lastTickCount * 25
        fragment.binding?.timerProgressText?.text = TextHelper.formatMinutesSeconds(fragment.lastTickCount)

        fragment.restTimer = SideCountdownTimer(fragment,
                isOtherSide,
                exercise,
                (fragment.lastTickCount * 1000).toLong(),
                40L
        ).apply { start() }

        fragment.progressTimer = ExerciseCountdownTimer(fragment, (fragment.lastTickCount * 1000).toLong(), 1000L).apply { start() }
    }

    override fun onTick(millisUntilFinished: Long) {
        fragment.binding!!.apply {
            timerStartText.textSize = 42f
            // The text shows the current value before the decrement below, so a countdown starting
            // at 3 displays 3, 2, 1 on successive ticks.
            timerStartText.text = TextHelper.formatMinutesSeconds(fragment.countdownSeconds)
        }

        fragment.countdownSeconds--
    }
}
