/*
 * Drives the timed countdown for one side of an exercise. It collects a countdown flow keyed by
 * the parent exercise name and forwards each tick to the view as a timer update for setIndex. When
 * the flow ends, it tells the view to show the other side and hide loading, both inside the view
 * model's runWithJobCancellation.
 */
package app.shred.android.feature.workout.circuit

import app.logging.Timber
import app.shred.android.feature.workout.circuit.WorkoutSessionEvent.UpdateExerciseTimerViewToShowOtherSide
import app.shred.android.feature.workout.circuit.WorkoutSessionEvent.UpdateExerciseTimerView
import app.shred.android.feature.workout.circuit.WorkoutSessionEvent.HideLoading
import app.shred.model.tracking.WorkoutDetail
import app.shred.android.feature.workout.presentation.WorkoutSessionViewModel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion

internal class BothSidesCountdownCompleteCoroutine(
  private val viewModel: WorkoutSessionViewModel,
  private val exerciseInfo: WorkoutDetail.Circuit.CircuitRound.ExerciseDetail,
  private val duration: Long,
  private val setIndex: Int,
) {
  internal suspend operator fun invoke() {
    viewModel.workoutSessionManager
      .countdownTimer(exerciseInfo.parentExercise.name, duration)
      .onCompletion {
        Timber.debug("WORKOUT: ExerciseTimer Complete")
        viewModel.runWithJobCancellation {
          viewModel.sendEffect(UpdateExerciseTimerViewToShowOtherSide(exerciseId = setIndex))
          viewModel.sendEffect(HideLoading)
        }
      }
      .collect { (timeLeftInSeconds, percentLeft) ->
        currentCoroutineContext().ensureActive()
        Timber.debug("WORKOUT: ExerciseTimer Tick")
        // Each tick is destructured into seconds left and percent left, and setIndex is passed as
        // exerciseId.
        viewModel.sendEffect(
          UpdateExerciseTimerView(
            exerciseId = setIndex,
            timeLeftInSeconds = timeLeftInSeconds,
            percentLeft = percentLeft,
          )
        )
      }
  }
}
