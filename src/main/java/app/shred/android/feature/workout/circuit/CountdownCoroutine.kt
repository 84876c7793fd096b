/*
 * Counts down an exercise timer and sends each tick to the view for the given index, then hands
 * off to the regular countdown completion handler.
 */
package app.shred.android.feature.workout.circuit

import app.logging.Timber
import app.shred.android.feature.workout.presentation.WorkoutSessionViewModel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion

suspend fun WorkoutSessionViewModel.countdownCoroutine(
    timerDuration: Long,
    index: Int,
) {
    workoutSessionManager.countdownTimer(
        "exercise_countdown_timer_key",
        timerDuration
    )
        // Runs once the countdown flow has finished
        .onCompletion {
            Timber.debug("WORKOUT: ExerciseCountdown Complete")
            // onCompletion fires when the flow ends normally, fails or is cancelled, so this
            // handoff runs in each of those cases.
            runWithJobCancellation(this@countdownCoroutine::onExerciseTimerCountDownComplete)
        }
        .collect { (time, _) ->
            currentCoroutineContext().ensureActive()
            Timber.debug("WORKOUT: ExerciseCountdown Tick")
            // ensureActive stops collection here after cancellation.
            sendEffect(WorkoutSessionEvent.UpdateExerciseTimerViewCountDown(index, time))
        }
}
