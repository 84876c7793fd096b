/*
 * Runs the countdown for an exercise's other side. Each value from the session manager's timer
 * flow is forwarded as an UpdateExerciseTimerView effect tagged with sideToUpdate. When the flow
 * ends, FinishWorkout and then HideLoading are sent inside runWithJobCancellation.
 */
package app.shred.android.feature.workout.circuit

import app.logging.Timber
import app.shred.model.tracking.WorkoutDetail
import app.shred.android.feature.workout.presentation.WorkoutSessionViewModel
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion

suspend fun WorkoutSessionViewModel.otherSideCountDownCompleteCoroutine(
    exercise:
    WorkoutDetail.Circuit.CircuitRound.ExerciseDetail,
    timerDuration: Long,
    sideToUpdate: Int,
) {
    workoutSessionManager.countdownTimer(
        exercise.parentExercise.displayName,
        timerDuration
    )
        .onCompletion {
            Timber.debug("WORKOUT: ExerciseTimer Complete")
            // onCompletion also runs when the flow fails or is cancelled, so these two effects
            // follow any kind of termination, not only the timer running out.
            runWithJobCancellation {
                sendEffect(WorkoutSessionEvent.FinishWorkout)
                sendEffect(WorkoutSessionEvent.HideLoading)
            }
        }
        .collect { (progress, completed) ->
            coroutineContext.ensureActive()
            Timber.debug("WORKOUT: ExerciseTimer Tick")

            sendEffect(
                WorkoutSessionEvent.UpdateExerciseTimerView(
                    sideToUpdate,
                    progress,
                    completed
                )
            )
        }
}
