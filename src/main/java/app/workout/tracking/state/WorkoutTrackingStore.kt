/*
 * Holds a single mutable workout session and applies each tracking action to it in place.
 * loadWorkout must run first: it either creates the session or refreshes the existing one, then
 * restores the active type's completed counter and moves the two cursors to a circuit index and an
 * exercise index. currentWorkoutCircuits walks the circuits of the active workout part, and
 * currentCircuitExercises walks the exercises of the circuit it points at. finish and undo move
 * these cursors and adjust the completed counter, while rotateSelection reorders the circuits.
 * Every interface action other than loadWorkout reads the lateinit session, so each one throws
 * before the first load, and undo, rotateSelection, setTracked, finish and resetCounts throw for
 * the Free type.
 */
package app.workout.tracking.state

import app.shred.android.common.collection.CursorList
import app.shred.android.feature.workout.domain.WorkoutStatus
import app.mellebex.model.LoggedReps
import app.shred.model.tracking.Equipment as Equipment2
import app.shred.model.tracking.WorkoutDetail
import app.shred.model.tracking.WorkoutDetail.WorkoutType2
import app.shred.model.tracking.WorkoutGroup
import app.shred.model.tracking.WorkoutSession
import app.shred.model.tracking.MutableWorkoutSession as WorkoutState

class WorkoutTrackingStore : WorkoutTrackingActions {
    /**
     * Because the field is lateinit, reading it before loadWorkout assigns it throws
     * UninitializedPropertyAccessException; loadWorkout relies on this to tell a first load from a
     * reload.
     */
    private lateinit var _currentState: WorkoutState

    /** True once loadWorkout has run. */
    val isLoaded: Boolean get() = ::_currentState.isInitialized

    /** The reps logged for the current exercise and not yet sent; null before the first load. */
    fun currentReps(): LoggedReps? = if (isLoaded) _currentState.pendingExerciseLoggedReps else null

    /**
     * Returns a new list with the circuit whose id matches the circuit cursor's current entry
     * moved to the end, and leaves [list] as it is. It reads the cursor through [store], so it
     * must run before the cursor itself is rotated. It throws NoSuchElementException when no
     * circuit in [list] has that id.
     */
    private fun moveCurrentItemToEnd(
        store: WorkoutTrackingStore,
        list: List<WorkoutDetail.Circuit>
    ): List<WorkoutDetail.Circuit> {
        val newList = list.toMutableList()

        for (e in newList) {
            if (e.id == (store.getCurrentState() as WorkoutState).currentWorkoutCircuits.current.id) {
                // Returning straight after the remove and add means the loop never steps on over
                // the list it has just changed.
                newList.remove(e)
                newList.add(e)
                return newList
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * Applies [block] to the current state in place.
     */
    private fun updateState(block: (WorkoutState) -> Unit) {
        block(_currentState)
    }

    override fun undo() {
        updateState { state ->
            val cursor1 = state.currentCircuitExercises

            // Undo only steps back within the current circuit: at position 0, or with no
            // exercises, it throws before any counter or cursor changes, so it never crosses into
            // the previous circuit.
            if (cursor1.position == 0 || cursor1.items.isNotEmpty().not()) {
                throw IndexOutOfBoundsException()
            }

            when (state.currentWorkoutType) {
                // The count drops only after the cursor check has passed.
                WorkoutType2.Standard -> state.completedExerciseCount -= 1
                WorkoutType2.Interval -> state.completedCardioExerciseCount -= 1
                WorkoutType2.Amrap -> state.completedHiitExerciseCount -= 1
                // Free throws here after the cursor check but before the seek, so the cursor and
                // the draft stay untouched.
                WorkoutType2.Free -> throw IllegalArgumentException("Workout type not supported")
            }

            cursor1.seek(cursor1.position - 1)

            // Reps logged for the exercise being left are discarded, not carried back to the
            // previous exercise.
            state.pendingExerciseLoggedReps = null
        }
    }

    override fun rotateSelection() {
        updateState { state ->
            val tmp = state.currentWorkoutCircuits

            when (state.currentWorkoutType) {
                WorkoutType2.Standard -> {
                    // A null circuits list becomes an empty one, but a null mainWorkout stays null
                    // because copy is only reached through ?.; no branch rewrites
                    // state.currentWorkout.
                    val list = state.mainWorkout?.circuits
                    state.mainWorkout = state.mainWorkout?.copy(
                        circuits = if (list != null) moveCurrentItemToEnd(
                            store = this@WorkoutTrackingStore,
                            list = list
                        ) else emptyList()
                    )
                }

                WorkoutType2.Interval -> {
                    val list = state.recommendedQuickCardio?.circuits
                    state.recommendedQuickCardio =
                        state.recommendedQuickCardio?.copy(
                            circuits = if (list != null) moveCurrentItemToEnd(
                                store = this@WorkoutTrackingStore,
                                list = list
                            ) else emptyList()
                        )
                }

                WorkoutType2.Amrap -> {
                    val list = state.recommendedQuickHiit?.circuits
                    state.recommendedQuickHiit =
                        state.recommendedQuickHiit?.copy(
                            circuits = if (list != null) moveCurrentItemToEnd(
                                store = this@WorkoutTrackingStore,
                                list = list
                            ) else emptyList()
                        )
                }

                WorkoutType2.Free -> throw IllegalStateException("Workout type not supported")
            }
            // Runs after moveCurrentItemToEnd, so both move the same circuit. For circuits A, B, C
            // at position 0 the cursor becomes B, C, A and A is moved to the end of the workout's
            // list.
            val item = tmp.items[tmp.position]
            // tmp refers to the live circuit cursor, not a copy, so this reorders its items in
            // place. At the last position, for example A, B, C at index 2, C is removed and
            // appended, which leaves the order unchanged.
            tmp.items.removeAt(tmp.position)
            tmp.items.addLast(item)
            // A fresh exercise cursor over the circuit now current replaces the old one, so the
            // position reached inside the previous circuit is lost.
            state.currentCircuitExercises =
                CursorList(items = state.currentWorkoutCircuits.current.exercises)
        }
    }

    /**
     * Returns the session object itself, not a copy, so holders see every later change; the
     * methods here cast it back to MutableWorkoutSession in order to write to it.
     */
    override fun getCurrentState(): WorkoutSession {
        return _currentState
    }

    /**
     * For Interval and Amrap, isTracked is ignored and the part is simply marked completed; Free
     * throws before any flag changes.
     */
    override fun setTracked(isTracked: Boolean) {
        updateState { state ->
            when (state.currentWorkoutType) {
                WorkoutType2.Standard -> {
                    state.isMainWorkoutCompleted = true
                    state.isMainWorkoutCanceled = isTracked.not()
                }

                WorkoutType2.Interval -> {
                    state.isQuickCardioCompleted = true
                }

                WorkoutType2.Amrap -> {
                    state.isQuickHiitCompleted = true
                }

                WorkoutType2.Free -> throw IllegalArgumentException("Unsupported workout type")
            }
        }
    }

    override fun clearDraft() {
        updateState { state ->
            state.pendingExerciseLoggedReps = null
        }
    }

    /**
     * The exercise is counted before any move, so the last exercise of the last circuit is counted
     * too. Example with circuits A (2 exercises) and B (1) starting at A's first exercise: three
     * calls give counts 1, 2 and 3, moving to A's second exercise, then to B, then marking the
     * part completed.
     */
    override fun finish() {
        // 1. Update counts
        updateState { state ->
            when (state.currentWorkoutType) {
                WorkoutType2.Standard -> state.completedExerciseCount += 1
                WorkoutType2.Interval -> state.completedCardioExerciseCount += 1
                WorkoutType2.Amrap -> state.completedHiitExerciseCount += 1
                WorkoutType2.Free -> throw IllegalStateException("Workout type not supported")
            }
        }

        // 2. Advance or complete according to the state model
        if ((getCurrentState() as WorkoutState).currentCircuitExercises.hasNext()) {
            updateState { state -> state.currentCircuitExercises.moveNext() }
        } else {
            updateState { state ->
                if (state.currentWorkoutCircuits.hasNext()) {
                    state.currentWorkoutCircuits.moveNext()
                    // Reload the exercise cursor with the exercises of the new circuit
                    val exercises = state.currentCircuitExercises
                    // Unlike rotateSelection and loadWorkout, this refills the same exercise
                    // cursor object instead of assigning a new one: it clears the items and seeks
                    // to 0 before adding the new circuit's exercises.
                    exercises.items.clear()
                    exercises.seek(0)
                    state.currentCircuitExercises.items.addAll(state.currentWorkoutCircuits.current.exercises)
                } else {
                    // Both cursors stay on the last circuit and exercise; only the completed flag
                    // of the active part changes.
                    when (state.currentWorkoutType) {
                        WorkoutType2.Standard -> state.isMainWorkoutCompleted = true
                        WorkoutType2.Interval -> state.isQuickCardioCompleted = true
                        WorkoutType2.Amrap -> state.isQuickHiitCompleted = true
                        WorkoutType2.Free -> throw IllegalArgumentException("Unsupported workout type")
                    }
                }
            }
        }
    }

    override fun updateLoggedReps(newLoggedReps: LoggedReps) {
        updateState { state ->
            state.pendingExerciseLoggedReps = newLoggedReps
        }
    }

    /**
     * Primary items become the quick HIIT equipment; a later loadWorkout on the same store does
     * not reset them.
     */
    override fun setPrimaryItems(equipment: List<Equipment2>) {
        updateState { state ->
            state.recommendedQuickHiitEquipment = equipment
        }
    }

    /**
     * Secondary items become the quick cardio equipment, which a reload also keeps.
     */
    override fun setSecondaryItems(equipment: List<Equipment2>) {
        updateState { state ->
            state.recommendedQuickCardioEquipment = equipment
        }
    }

    override fun markStarted() {
        updateState { state ->
            state.isQuickCardioCompleted = true
        }
    }

    override fun loadWorkout(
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
    ) {
        // getCurrentState throws while the lateinit field is unset, so null here means this is the
        // first load.
        val oldState = try {
            getCurrentState()
        } catch (e: Exception) {
            null
        }

        if (oldState != null) {
            // Reload path: the object is updated in place, so isMainWorkoutCanceled and the cardio
            // and HIIT counters, read back from that same object, keep their earlier values. The
            // equipment lists are not assigned here, so they carry over as well.
            updateState { state ->
                state.workoutName = workoutGroup.workout.name!!
                state.baseWorkoutId = workoutGroup.workout.id
                state.cardioWorkoutId = workoutGroup.optionalCardio?.id ?: -1
                state.hiitWorkoutId = workoutGroup.optionalHiit?.id ?: -1
                state.currentWorkoutCircuits = CursorList(items = currentWorkout.circuits)
                state.currentCircuitExercises = CursorList()

                // As a when expression without else, this must cover every WorkoutStatus, so
                // adding a status breaks compilation here and in the identical mapping in the
                // first-load branch.
                val isMainWorkoutCompleted = when (workoutStatus) {
                    WorkoutStatus.QuickCardioInProgress -> true
                    WorkoutStatus.QuickHiitInProgress -> true
                    WorkoutStatus.Completed -> true
                    WorkoutStatus.PartiallyCompleted -> true
                    WorkoutStatus.JustStarted -> false
                    WorkoutStatus.RegularInProgress -> false
                }

                state.isMainWorkoutCompleted = isMainWorkoutCompleted
                state.isQuickCardioCompleted = isQuickCardioCompleted
                state.isQuickHiitCompleted = isQuickHiitCompleted
                state.progressId = progressId
                state.currentWorkout = currentWorkout
                state.mainWorkout = workoutGroup.workout
                state.recommendedQuickHiit = workoutGroup.optionalHiit
                state.recommendedQuickCardio = workoutGroup.optionalCardio
                state.isMainWorkoutCanceled = (getCurrentState() as WorkoutState).isMainWorkoutCanceled
                state.currentWorkoutType = currentWorkout.workoutType
                state.intensity = workoutGroup.workout.intensity
                state.style = workoutGroup.workout.style
                state.isResumed = isResumed
                state.completedCardioExerciseCount =
                    (getCurrentState() as WorkoutState).completedCardioExerciseCount
                state.completedHiitExerciseCount = (getCurrentState() as WorkoutState).completedHiitExerciseCount
                state.pendingExerciseLoggedReps = null
                state.quickWorkoutSelectedEquipment = quickWorkoutSelectedEquipment
            }
        } else {
            val mainWorkoutId = workoutGroup.workout.id
            val cardioWorkoutId = workoutGroup.optionalCardio?.id ?: -1
            val hiitWorkoutId = workoutGroup.optionalHiit?.id ?: -1
            val isMainWorkoutCompleted = when (workoutStatus) {
                WorkoutStatus.QuickCardioInProgress -> true
                WorkoutStatus.QuickHiitInProgress -> true
                WorkoutStatus.Completed -> true
                WorkoutStatus.PartiallyCompleted -> true
                WorkoutStatus.JustStarted -> false
                WorkoutStatus.RegularInProgress -> false
            }
            val intensity = workoutGroup.workout.intensity
            val style = workoutGroup.workout.style

            _currentState = WorkoutState(
                workoutName = workoutGroup.workout.name!!,
                baseWorkoutId = mainWorkoutId,
                cardioWorkoutId = cardioWorkoutId,
                hiitWorkoutId = hiitWorkoutId,
                isMainWorkoutCompleted = isMainWorkoutCompleted,
                isQuickHiitCompleted = isQuickHiitCompleted,
                isQuickCardioCompleted = isQuickCardioCompleted,
                currentWorkout = currentWorkout,
                mainWorkout = workoutGroup.workout,
                recommendedQuickHiit = workoutGroup.optionalHiit,
                recommendedQuickCardio = workoutGroup.optionalCardio,
                recommendedQuickHiitEquipment = emptyList(),
                recommendedQuickCardioEquipment = emptyList(),
                currentWorkoutType = currentWorkout.workoutType,
                currentWorkoutCircuits = CursorList(items = currentWorkout.circuits),
                currentCircuitExercises = CursorList(),
                completedExerciseCount = 0,
                completedCardioExerciseCount = 0,
                completedHiitExerciseCount = 0,
                pendingExerciseLoggedReps = null,
                isMainWorkoutCanceled = false,
                intensity = intensity,
                style = style,
                isResumed = isResumed,
                progressId = progressId,
                quickWorkoutSelectedEquipment = quickWorkoutSelectedEquipment
            )
        }

        // This restores progress: the active type's counter gains every exercise of the first
        // groupCount circuits plus itemCount. Example with circuit sizes 3, 4 and 2, groupCount 1
        // and itemCount 2: the counter gains 3 + 2 = 5. With both values 0 nothing is counted, so
        // Free does not throw here.
        updateState { state ->
            repeat(groupCount) {
                for (exercise in state.currentWorkout.circuits[it].exercises) {
                    when (state.currentWorkoutType) {
                        WorkoutType2.Standard -> state.completedExerciseCount += 1
                        WorkoutType2.Interval -> state.completedCardioExerciseCount += 1
                        WorkoutType2.Amrap -> state.completedHiitExerciseCount += 1
                        WorkoutType2.Free -> throw IllegalArgumentException("Invalid workout type")
                    }
                }
            }
            repeat(itemCount) {
                when (state.currentWorkoutType) {
                    WorkoutType2.Standard -> state.completedExerciseCount += 1
                    WorkoutType2.Interval -> state.completedCardioExerciseCount += 1
                    WorkoutType2.Amrap -> state.completedHiitExerciseCount += 1
                    WorkoutType2.Free -> throw IllegalArgumentException("Invalid workout type")
                }
            }

            var finalGroup = groupCount

            val totalGroup = state.currentWorkout.circuits.size
            // groupCount must be a valid circuit index; list indexing throws
            // IndexOutOfBoundsException when it equals or exceeds the circuit count.
            val totalItem = state.currentWorkout.circuits[groupCount].exercises.size

            var itemInGroup = itemCount

            // Clamp the resume position to the last circuit and move on when the circuit is done
            when {
                // An itemCount at or above the circuit's size means that circuit is finished, so
                // the cursor moves to the first exercise of the next circuit. Example: sizes 3, 4
                // and 2, groupCount 0 and itemCount 3 give circuit 1, exercise 0.
                itemCount > totalItem - 1 && finalGroup < totalGroup - 1 -> {
                    finalGroup++
                    itemInGroup = 0
                }
                // When the finished circuit is the last one there is nowhere to move, so the
                // cursor stays on its last exercise. Example: sizes 3, 4 and 2, groupCount 2 and
                // itemCount 2 give circuit 2, exercise 1.
                itemCount > totalItem - 1 && finalGroup >= totalGroup - 1 -> {
                    itemInGroup = totalItem - 1
                    finalGroup = totalGroup - 1
                }
                else -> {
                    if (finalGroup >= totalGroup - 1)
                        finalGroup = totalGroup - 1
                }
            }

            state.currentWorkoutCircuits.seek(finalGroup)
            // The exercise cursor is rebuilt from the circuit chosen after clamping, so
            // itemInGroup indexes that circuit.
            state.currentCircuitExercises =
                CursorList(items = state.currentWorkoutCircuits.current.exercises)
            state.currentCircuitExercises.seek(itemInGroup)
        }
    }

    override fun markFinished() {
        updateState { state ->
            state.isQuickHiitCompleted = true
        }
    }

    /**
     * No counter changes here: the active part is marked completed and both cursors are emptied,
     * and Free throws before they are cleared. A later loadWorkout assigns new cursors.
     */
    override fun resetCounts() {
        updateState { state ->
            when (state.currentWorkoutType) {
                WorkoutType2.Standard -> state.isMainWorkoutCompleted = true
                WorkoutType2.Interval -> state.isQuickCardioCompleted = true
                WorkoutType2.Amrap -> state.isQuickHiitCompleted = true
                WorkoutType2.Free -> throw IllegalArgumentException("WorkoutType not supported")
            }

            state.currentWorkoutCircuits = CursorList()
            state.currentCircuitExercises = CursorList()
        }
    }
}
