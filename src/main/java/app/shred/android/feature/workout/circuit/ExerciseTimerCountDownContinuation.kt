/*
 * Counts down an exercise timer and turns each tick into a timer-view update for the given round,
 * waiting between ticks while the session's timer is paused. When the countdown flow ends, it
 * sends the finish-workout and hide-loading effects.
 */
package app.shred.android.feature.workout.circuit

import app.logging.Timber
import app.shred.model.tracking.WorkoutDetail.Circuit.CircuitRound
import app.shred.android.feature.workout.presentation.WorkoutSessionViewModel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlin.coroutines.coroutineContext

suspend fun exerciseTimerCountDownContinuation(
    viewModel: WorkoutSessionViewModel,
    exerciseTimer: CircuitRound.ExerciseDetail,
    countDownTimeInSeconds: Long,
    exerciseCountdownTimerRoundIndex: Int,
) {
    // The countdown is keyed by the parent exercise's name and its length in seconds, and each
    // emitted pair is passed on as the two timer values of the update.
    viewModel
        .workoutSessionManager
        .countdownTimer(
            exerciseTimer.parentExercise.name,
            countDownTimeInSeconds
        )
        .onCompletion {
            // onCompletion runs once when the flow ends, whether it finished, failed or was
            // cancelled.
            Timber.debug("WORKOUT Session: ExerciseTimer Complete")

            viewModel
                .runWithJobCancellation {
                    viewModel
                        .sendEffect(WorkoutSessionEvent.FinishWorkout)
                    viewModel
                        .sendEffect(WorkoutSessionEvent.HideLoading)
                }
        }
        .collect {
            // Throws if this coroutine was cancelled, so no tick is sent after cancellation.
            coroutineContext.ensureActive()
            Timber.debug("WORKOUT Session: ExerciseTimer Tick")
            viewModel.sendEffect(
                WorkoutSessionEvent.UpdateExerciseTimerView(
                    exerciseCountdownTimerRoundIndex,
                    it.first,
                    it.second
                )
            )
            // Holds while the cardio page's play/pause button has paused the timer.
            viewModel.timerPaused.first { paused -> !paused }
        }

}
