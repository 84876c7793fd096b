/*
 * Counts down the rest between exercises with a keyed timer from the session manager, sending each
 * tick to the view as a timer update. When the flow ends, it skips the exercise, launches the
 * rest-complete step and hides loading.
 */
package app.shred.android.feature.workout.circuit

import androidx.lifecycle.viewModelScope
import app.logging.Timber
import app.shred.android.feature.workout.circuit.WorkoutSessionEvent.HideLoading
import app.shred.android.feature.workout.circuit.WorkoutSessionEvent.SkipExercise
import app.shred.android.feature.workout.circuit.WorkoutSessionEvent.UpdateRestTimerView
import app.shred.android.feature.workout.presentation.WorkoutSessionViewModel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

/**
 * Will initiate the interval countdown between each exercise.
 */
class StartExerciseRestCoroutine(
    private val viewModel: WorkoutSessionViewModel,
    private val restTime: Long
) {
    suspend operator fun invoke() {
        viewModel.workoutSessionManager.countdownTimer("exercise_rest_timer_key", restTime)
            .onCompletion {
                Timber.debug("WORKOUT: RestTimer Complete")

                // onCompletion also runs when the countdown fails or is cancelled, so these steps
                // run then too; restTimerCompleteCoroutine is launched separately, and HideLoading
                // is sent without waiting for it.
                viewModel.runWithJobCancellation {
                    viewModel.sendEffect(SkipExercise)
                    viewModel.viewModelScope.launch {
                        viewModel.restTimerCompleteCoroutine()
                    }
                    viewModel.sendEffect(HideLoading)
                }
            }
            .collect { timeLeft ->
                coroutineContext.ensureActive()
                Timber.debug("WORKOUT: RestTimer Tick")
                viewModel.sendEffect(
                    UpdateRestTimerView(
                        timeLeft.first,
                        timeLeft.second
                    )
                )
            }
    }
}
