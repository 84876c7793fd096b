/*
 * Sealed states of a workout session, each implementing Callback2. A session is loading, loaded
 * with page fragments, in a nested sealed active state, or completed with its pages.
 */
package app.shred.android.feature.workout.circuit

import app.shred.android.common.event.Callback2
import app.shred.android.feature.workout.presentation.pages.WorkoutPageFragment

sealed class WorkoutSessionState : Callback2 {

    object Loading : WorkoutSessionState()
    data class LoadedState(val workoutPages: List<WorkoutPageFragment>) : WorkoutSessionState()
    sealed class ActiveState : WorkoutSessionState() {

        object Initial : ActiveState()
    }

    data class CompletedState(val pages: List<WorkoutPageFragment>) : WorkoutSessionState()
}
