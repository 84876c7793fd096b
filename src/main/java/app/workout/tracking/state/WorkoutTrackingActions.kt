package app.workout.tracking.state

import app.shred.android.feature.workout.domain.WorkoutStatus
import app.mellebex.model.LoggedReps
import app.shred.model.tracking.Equipment as Equipment2
import app.shred.model.tracking.WorkoutDetail
import app.shred.model.tracking.WorkoutGroup
import app.shred.model.tracking.WorkoutSession

/**
 * Operations that change one in-progress workout session; loadWorkout must run before the others.
 */
interface WorkoutTrackingActions {
    // / Steps back to the previous exercise and decrements the completed exercise count.
    fun undo()

    // / Moves the current circuit to the end of the list and loads the exercises of the circuit now current.
    fun rotateSelection()

    // / Returns the current session state.
    fun getCurrentState(): WorkoutSession

    // / Marks the current workout part as completed; an untracked main workout counts as canceled.
    fun setTracked(isTracked: Boolean)

    // / Clears the pending logged reps.
    fun clearDraft()

    // / Counts the current exercise and advances to the next exercise or circuit, marking the workout part
    // / completed after the last one.
    fun finish()

    // / Stores [newLoggedReps] as the pending logged reps.
    fun updateLoggedReps(newLoggedReps: LoggedReps)

    /**
     * The implementation stores these as the recommended quick HIIT equipment.
     */
    fun setPrimaryItems(equipment: List<Equipment2>)

    /**
     * The implementation stores these as the recommended quick cardio equipment.
     */
    fun setSecondaryItems(equipment: List<Equipment2>)

    // / Marks the quick cardio as completed.
    fun markStarted()

    /**
     * Starts or reloads the session; [groupCount] circuits plus [itemCount] exercises are counted
     * as done and become the resume position.
     */
    fun loadWorkout(
        currentWorkout: WorkoutDetail,
        workoutGroup: WorkoutGroup,
        workoutStatus: WorkoutStatus,
        progressId: Int,
        isResumed: Boolean,
        isQuickCardioCompleted: Boolean,
        isQuickHiitCompleted: Boolean,
        completedSetCount: Int,
        groupCount: Int,
        itemCount: Int,
        quickWorkoutSelectedEquipment: String
    )

    // / Marks the quick HIIT as completed.
    fun markFinished()

    // / Marks the current workout part as completed and clears the circuit and exercise cursors.
    fun resetCounts()
}
