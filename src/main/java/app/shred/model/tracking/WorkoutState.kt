/*
 * Models a workout's lifecycle as sealed singleton objects: one idle state, three active states
 * and four finished states. A when over them can therefore be exhaustive without an else branch.
 */
package app.shred.model.tracking

sealed class WorkoutState {
    object IdleState : WorkoutState()

    sealed class ActiveState : WorkoutState() {
        object StartedState : ActiveState()
        object PausedState : ActiveState()
        object EndedState : ActiveState()
    }

    sealed class FinishedState : WorkoutState() {
        object CompletedState : FinishedState()
        object SkippedState : FinishedState()
        object FailedState : FinishedState()
        object AbandonedState : FinishedState()
    }
}
