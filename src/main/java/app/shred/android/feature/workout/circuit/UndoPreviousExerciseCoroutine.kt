/*
 * Undoes the last exercise by moving the view model back one page. UndoPreviousExerciseEvent is
 * sent both before and after the page change, so each call emits the event twice.
 */
package app.shred.android.feature.workout.circuit

import app.shred.android.feature.workout.circuit.WorkoutSessionEvent.UndoPreviousExerciseEvent
import app.shred.android.feature.workout.presentation.WorkoutSessionViewModel

internal class UndoPreviousExerciseCoroutine(private val viewModel: WorkoutSessionViewModel) {
  internal suspend operator fun invoke() {
    viewModel.sendEffect(UndoPreviousExerciseEvent)
    viewModel.goToPreviousPage()
    viewModel.sendEffect(UndoPreviousExerciseEvent)
  }
}
