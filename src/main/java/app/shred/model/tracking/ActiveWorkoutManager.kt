/*
 * Defines what the workout screen needs from an active session. Read-only properties expose the
 * loaded plan, the current position in it, the timer, and the status flags. Suspend functions load
 * or reload the workout, move it through start, pause, resume and finish, and save notes and
 * progress. Loading and saving calls wrap their outcome in a Result. The timer is reached through
 * subscribeTimer, setTimerState and releaseTimer on a TimerFlow2, and observeTimer and
 * observeSaveStatus expose ongoing updates as flows.
 */
package app.shred.model.tracking

import app.mellebex.model.MeasureType as MeasureType2
import app.mellebex.model.RepComplexity
import app.shred.android.common.collection.CursorList
import app.shred.android.common.flow.TimerFlow2
import app.shred.android.feature.workout.domain.WorkoutStatus
import app.shred.android.feature.workout.domain.WorkoutStyle
import i.a.a.b.c.a.quote.MotivationalQuote as MotivationalQuote2
import app.shred.model.tracking.Exercise as Exercise2
import app.shred.model.tracking.Equipment as Equipment2
import kotlinx.coroutines.flow.Flow

interface ActiveWorkoutManager {

    /**
     * The plan is shown at two depths: a CursorList of single exercise details for moving through
     * the plan, and a plain list of whole circuits.
     */
    val exerciseList: CursorList<WorkoutDetail.Circuit.CircuitRound.ExerciseDetail>
    val exerciseItems: List<WorkoutDetail.Circuit>

    val currentExercise: WorkoutDetail.Circuit.CircuitRound.ExerciseDetail

    val currentSet: WorkoutDetail.Circuit.CircuitRound

    /**
     * Despite the names, nextSet returns a single exercise detail and nextExercise returns a whole
     * circuit.
     */
    val nextSet: WorkoutDetail.Circuit.CircuitRound.ExerciseDetail
    val nextExercise: WorkoutDetail.Circuit

    val sortOrder: WorkoutDetail.WorkoutType2

    val currentIndex:Int

    val elapsedSeconds: Int

    val restSeconds: Int

    val progress: Int

    val startTime: Long

    val exerciseTimer: TimerFlow2

    val workoutId: Int

    val workoutName: String

    /**
     * These flags sit beside status; this interface does not derive one from another.
     */
    val isInProgress: Boolean
    val isCompletedState: Boolean
    val isPaused: Boolean
    val isRunning: Boolean
    val isLastSet: Boolean

    val isRecording: Boolean
    val trackingState: MotivationalQuote2

    val status: WorkoutStatus
    val recommendedEquipment: List<Exercise2>

    val workoutStyle: WorkoutStyle

    val trackingStates: List<MotivationalQuote2>

    fun hasActiveSession(): Boolean

    suspend fun loadWorkoutDetail(): Result<WorkoutDetail>
    suspend fun saveWorkoutNotes(notes: String, isSkipped: Boolean): Result<WorkoutDetail>
    suspend fun loadCurrentWorkout(): Result<WorkoutDetail>
    suspend fun reloadWorkout(): Result<WorkoutDetail>

    suspend fun loadWorkoutById(workoutId: Int): Result<WorkoutDetail>

    fun observeTimer(interval: String, timeLeft: Long): Flow<Pair<Long, Int>>

    fun observeSaveStatus(): Flow<Result<Unit>>

    /**
     * Both take an Int timeout and return an exercise detail paired with a Long, wrapped in a
     * Result.
     */
    suspend fun loadSetDuration(timeout: Int): Result<Pair<WorkoutDetail.Circuit.CircuitRound.ExerciseDetail, Long>>

    suspend fun loadSetCount(timeout: Int): Result<Pair<WorkoutDetail.Circuit.CircuitRound.ExerciseDetail, Long>>

    /**
     * The return type is nullable, so callers must handle the case where no timer comes back.
     */
    fun subscribeTimer(interval: Long, listener: (TimerFlow2.ExerciseTimerData) -> Unit): TimerFlow2?

    fun setTimerState(timerState: TimerFlow2)

    suspend fun loadWorkoutState(): Result<WorkoutDetail>
    suspend fun loadRecommendations(): Result<WorkoutSessionManagerImpl.LoggedRepsSession?>
    suspend fun loadSummary(): Pair<RecommendedEquipment?, List<Equipment2>>
    suspend fun loadCompletionSummary(): Pair<RecommendedEquipment?, List<Equipment2>>

    suspend fun startWorkout()
    suspend fun pauseWorkout()
    suspend fun resumeWorkout()
    suspend fun finishWorkout()

    suspend fun updateNotes(notes: String?, isSkipped: Boolean): Result<WorkoutDetail>

    fun recordProgress(weight: Double, metric: MeasureType2, unit: RepComplexity)

    fun reset()
    /**
     * Three Int parameters in a row (previous, next, recommended) are easy to swap by accident;
     * named arguments at call sites keep them apart.
     */
    suspend fun saveProgress(workout: Int, type: WorkoutStyle, current: WorkoutStatus, previous: Int, next: Int, recommended: Int, recommendedEquipment: Long): Result<WorkoutDetail>
    /**
     * The return type is Any, so callers must cast the result to use it.
     */
    fun fetchHistory(): Any

    suspend fun syncWorkout(): Result<Unit>

    /**
     * This is the counterpart to subscribeTimer and setTimerState for giving up the held timer.
     */
    fun releaseTimer()
}
