/*
 * When invoked, this emits OnEditClicked into the timer page fragment's action flow through
 * tryEmit, without suspending.
 */
package app.workout.circuit.exercise.ui

import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.feature.workout.presentation.pages.circuit.exercise.ExerciseTimerPageFragment

class TimerPageClickCoroutine(
    private val fragment: ExerciseTimerPageFragment
) {
    suspend fun invokeSuspend() {

        fragment.actionChannel.tryEmit(SessionAction.OnEditClicked)
    }
}
