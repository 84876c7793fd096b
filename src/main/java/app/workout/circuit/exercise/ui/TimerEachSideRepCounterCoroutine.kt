/*
 * When invoked, this emits OnDeleteClicked into the each-side timer page fragment's action flow
 * through tryEmit, without suspending.
 */
package app.workout.circuit.exercise.ui

import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.feature.workout.presentation.pages.circuit.exercise.ExerciseTimerEachSidePageFragment

class TimerEachSideRepCounterCoroutine(
    private val fragment: ExerciseTimerEachSidePageFragment,
    name: String,
    tag: String

) {
    suspend fun invokeSuspend() {

        fragment.actionChannel.tryEmit(SessionAction.OnDeleteClicked)
    }
}
