/*
 * Runs a short countdown under a fixed key before the other side begins. Each tick's remaining
 * time is sent to the view for sideIndex. Once the flow ends, it calls
 * onExerciseTimerOtherSideCountDownComplete.
 */
package app.shred.android.feature.workout.circuit

import app.logging.Timber
import app.shred.android.feature.workout.circuit.WorkoutSessionEvent.UpdateExerciseTimerViewCountDown
import app.shred.android.feature.workout.presentation.WorkoutSessionViewModel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion

internal class StartOtherSideCountdown(private val viewModel: WorkoutSessionViewModel, private val sideIndex: Int) {
  internal suspend operator fun invoke() {
    viewModel.workoutSessionManager
      .countdownTimer("exercise_countdown_timer_key", 3)
      .onCompletion {
        Timber.debug("WORKOUT: ExerciseCountdown Complete")
        // Like any onCompletion block, this also runs if the countdown is cancelled or fails.
        viewModel.runWithJobCancellation { viewModel.onExerciseTimerOtherSideCountDownComplete() }
      }
      .collect { (timeLeft, _) ->
        currentCoroutineContext().ensureActive()
        Timber.debug("WORKOUT: ExerciseCountdown Tick")
        // The percent value is dropped, so only the remaining time reaches the view.
        viewModel.sendEffect(UpdateExerciseTimerViewCountDown(sideIndex, timeLeft))
      }
  }
}
