/*
 * Turns each timer update for one cardio exercise into view-model effects. While the timer runs,
 * it sends the remaining whole seconds and the percent left for this exercise id. On completion it
 * hides loading and moves the session on as if the next button had been pressed. The class is
 * itself a function of ExerciseTimerData, so it can be passed straight to code that expects a
 * timer listener lambda. Idle updates are only logged and paused updates are ignored.
 */
package app.shred.android.feature.workout.circuit

import androidx.lifecycle.viewModelScope
import app.shred.android.common.flow.TimerFlow2.ExerciseTimerData
import app.shred.android.common.flow.TimerFlow2.TimerState as ExerciseTimerState
import app.shred.android.feature.workout.presentation.WorkoutSessionViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import app.logging.Timber

class CardioTimerStateHandler(
    private val viewModel: WorkoutSessionViewModel,
    private val exerciseId: Int,
    durationSeconds: Long
) :
    (ExerciseTimerData) -> Unit {

    override fun invoke(exerciseTimerData: ExerciseTimerData) {
        when (exerciseTimerData.state) {
            ExerciseTimerState.Idle -> Timber.debug("ExerciseTimer state = ${exerciseTimerData.state}")

            ExerciseTimerState.Running -> {
                Timber.debug("WORKOUT Session: CardioEquipmentExerciseTimer Tick")
                // Adding one second before truncating rounds the display up. For example, 4,200 ms
                // becomes 5,200 ms, which is 5 s, and 0 ms still shows 1 s.
                val secondsRemaining =
                    TimeUnit.MILLISECONDS.toSeconds(exerciseTimerData.timeLeftMillis + 1000L)
                val percentLeft = exerciseTimerData.percentLeft
                viewModel.sendEffect(
                    WorkoutSessionEvent.UpdateExerciseTimerView(
                        exerciseId = exerciseId,
                        timeLeftInSeconds = secondsRemaining,
                        percentLeft = percentLeft
                    )
                )
            }

            // Nothing is sent while paused, so the view keeps the last seconds and percent it
            // received.
            ExerciseTimerState.Paused -> Unit

            ExerciseTimerState.Completed -> {
                Timber.debug("WORKOUT Session: CardioEquipmentExerciseTimer Complete")
                viewModel.sendEffect(WorkoutSessionEvent.HideLoading)
                // The call runs in a coroutine in the view model's scope rather than inside this
                // callback.
                viewModel.viewModelScope.launch {
                    viewModel.handleNextButtonClicked()
                }
            }
        }
    }

}
