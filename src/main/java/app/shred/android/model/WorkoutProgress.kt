/*
 * Tracks a workout session's position and timing: the current circuit, exercise and set, a status
 * per circuit, start times, counters and completion flags, and it is Serializable. Assigning
 * circuitIndex goes through a setter that rewrites circuitStatuses, so only the chosen circuit can
 * end up IN_PROGRESS, unless it is already DONE. The constructor and initCircuitStatuses reset the
 * indexes and rebuild the array with circuit 0 in progress. Later calls mark circuits done, move
 * to the first undone one and query the array, and toCompleteWorkoutRequest copies the position
 * and counters into a request.
 */
package app.shred.android.model

import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.api.request.CompleteBaseWorkoutRequest
import java.io.Serializable
import java.util.Calendar
import java.util.concurrent.TimeUnit

class WorkoutProgress(circuitsCount: Int) : Serializable {
    var workoutDurationMillis: Long = 0
    var muscleWorkoutStartTime: Long = 0
    var cardioWorkoutStartTime: Long = 0
    var workoutStartTime: Long = 0
    var exerciseQuantity = 0
    var videoQuantity = 0
    var circuitExerciseIndex = 0
    var circuitIndex = 0
        set(index) {
            // Statuses are rewritten for the new index before the field stores it, e.g. [DONE,
            // IN_PROGRESS, NOT_STARTED] set to 2 becomes [DONE, NOT_STARTED, IN_PROGRESS].
            setCircuitIndexFun(index)

            field = index
        }

    /**
     * set the circuit at the index to IN_PROGRESS unless it is DONE,
     * and set every other IN_PROGRESS circuit back to NOT_STARTED
     */
    private fun setCircuitIndexFun(index: Int) {
        circuitStatuses.indices.forEach {
            if (it != index && circuitStatuses[it] == CircuitStatus.IN_PROGRESS) circuitStatuses[it] = CircuitStatus.NOT_STARTED
            else if(it == index) {
                if(circuitStatuses[it] != CircuitStatus.DONE) {
                    circuitStatuses[it] = CircuitStatus.IN_PROGRESS
                }
            }
        }
    }

    var setIndex = 0
    var workoutName: String? = null
    var progressId = 0
    var exerciseStartTimeMillis: Long = 0
    var muscleWorkoutId = 0
    var cardioWorkoutId = 0
    var baseWorkoutId = 0
    var isBaseWorkoutCompleted = false
    var isMuscleWorkoutCompleted = false
    var isCardioWorkoutCompleted = false
    var baseTrainingType: TrainingType? = null
    var circuitStatuses = emptyArray<CircuitStatus>()
    var workoutStatusOld: WorkoutStatusOld = WorkoutStatusOld.NONE
    var isNavigationForward = false

    init {
        initCircuitStatuses(circuitsCount)
    }

    fun initCircuitStatuses(circuitsCount: Int) {
        // This runs before the new array exists, so the circuitIndex setter only touches the
        // previous statuses, which are replaced next.
        resetIndexes()

        circuitStatuses = Array(circuitsCount) { if (it == 0) CircuitStatus.IN_PROGRESS else CircuitStatus.NOT_STARTED }
    }

    fun completeCircuit() {
        // Marks the current circuit DONE without moving circuitIndex; with an empty status array
        // this throws.
        circuitStatuses[circuitIndex] = CircuitStatus.DONE
    }

    val baseWorkoutDurationInMinutes: Long
        get() = TimeUnit.MILLISECONDS.toMinutes(workoutDurationMillis)

    val muscleWorkoutDurationInMinutes: Long
        get() = getWorkoutDurationInMinutes(muscleWorkoutStartTime)

    val cardioWorkoutDurationInMinutes: Long
        get() = getWorkoutDurationInMinutes(cardioWorkoutStartTime)

    private fun getWorkoutDurationInMinutes(startTime: Long): Long {
        val calendar = Calendar.getInstance()
        // Current time is taken in seconds, so the start time is treated as epoch seconds, e.g. a
        // start 300 s earlier gives 5 minutes.
        val durationInSeconds = calendar.timeInMillis / 1000 - startTime
        val durationInMinutes = durationInSeconds / 60

        // Durations under one minute, negative ones included, are reported as 1.
        return if (durationInMinutes < 1) 1 else durationInMinutes
    }

    fun isLastCircuit() : Boolean{
        // Returns true once no circuit is NOT_STARTED, which includes an empty array.
        circuitStatuses.forEach {
            if (it == CircuitStatus.NOT_STARTED) return false
        }
        return true
    }

    fun setFirstUndoneAsCurrent() {
        // The first circuit not DONE becomes current, and the circuitIndex setter resets any other
        // IN_PROGRESS circuit; if all are DONE nothing changes.
        circuitStatuses.indices.forEach {
            if (circuitStatuses[it] != CircuitStatus.DONE) {
                circuitStatuses[it] = CircuitStatus.IN_PROGRESS
                circuitIndex = it
                return
            }
        }
    }

    fun isInProgress(): Boolean{
        return workoutStatusOld ==  WorkoutStatusOld.REGULAR_IN_PROGRESS ||
                workoutStatusOld ==  WorkoutStatusOld.CARDIO_IN_PROGRESS ||
                workoutStatusOld ==  WorkoutStatusOld.MUSCLE_IN_PROGRESS
    }

    fun resetIndexes() {
        circuitExerciseIndex = 0
        circuitIndex = 0
        setIndex = 0
    }

    fun isNoCircuitsCompleted() : Boolean {
        // An empty array counts as no circuits completed.
        circuitStatuses.forEach { if(it == CircuitStatus.DONE) return false }
        return true
    }

    fun toCompleteWorkoutRequest() : CompleteBaseWorkoutRequest {
        val request = CompleteBaseWorkoutRequest()

        request.circuitIndex = circuitIndex
        request.exerciseIndex = circuitExerciseIndex
        request.setIndex = setIndex
        request.clientStartTimestamp = workoutStartTime
        request.exercisesQuantity = exerciseQuantity
        request.videoQuantity = videoQuantity

        return request
    }
}
