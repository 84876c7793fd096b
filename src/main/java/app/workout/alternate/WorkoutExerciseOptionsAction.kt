/*
 * Lists the events the options sheet sends through its shared flow: clearing, cancelling, logging
 * reps, and replacing the exercise once or always with an alternate's id.
 */
package app.workout.alternate

import app.shred.android.common.event.Event

sealed class WorkoutExerciseOptionsAction : Event {
    object ClearAction : WorkoutExerciseOptionsAction()
    object CancelAction : WorkoutExerciseOptionsAction()
    data class JustOnceReplaceAlternate(val alternateExerciseId: Int) : WorkoutExerciseOptionsAction()
    data class AlwaysReplaceAlternate(val alternateExerciseId: Int) : WorkoutExerciseOptionsAction()
    /** The log button: the exercise's reps log opens. */
    object LogRepsAction : WorkoutExerciseOptionsAction()
}
