/*
 * Declares the workout data operations the tracking code relies on. Most of them return flows of
 * Result, with the argument chosen by workout kind: WorkoutParams, CardioWorkoutParams or
 * HiitWorkoutParams. Callers therefore collect the flows, and both success and failure arrive
 * inside a Result. Only generateWorkout and generateWorkoutForDay are suspend functions that
 * return a single Result holding a WorkoutGroup.
 */
package app.shred.model.tracking

import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.feature.workout.domain.CardioWorkoutParams
import app.shred.android.feature.workout.domain.HiitWorkoutParams
import app.shred.android.feature.workout.domain.WorkoutParams
import app.shred.android.feature.workout.domain.WorkoutStyle
import kotlinx.coroutines.flow.Flow

interface WorkoutRepository {
    fun observeRecentWorkouts(): Flow<Result<CustomWorkoutGroupOptions>>
    fun observeCardioSuggestions(params: CardioWorkoutParams): Flow<Result<QuickWorkoutInfo>>
    fun observeHiitSuggestions(params: HiitWorkoutParams): Flow<Result<QuickWorkoutInfo>>
    fun observeCardioPlan(params: CardioWorkoutParams): Flow<Result<QuickWorkoutInfo>>
    fun observeHiitSession(params: HiitWorkoutParams): Flow<Result<QuickWorkoutInfo>>
    fun observeWorkoutById(workoutId: Int): Flow<Result<WorkoutGroup>>
    /**
     * These three return CancelWorkoutResponse. The mappers set its success flag only for response
     * code 200.
     */
    fun observeCardioResult(params: CardioWorkoutParams): Flow<Result<CancelWorkoutResponse>>
    fun observeHiitWorkout(params: HiitWorkoutParams): Flow<Result<CancelWorkoutResponse>>
    fun observeWorkoutResult(params: WorkoutParams): Flow<Result<CancelWorkoutResponse>>
    fun observeCompletion(params: WorkoutParams): Flow<Result<Boolean>>
    fun observeProgressInfo(params: WorkoutParams): Flow<Result<WorkoutInfo>>
    fun observeWorkoutInfo(params: WorkoutParams): Flow<Result<WorkoutInfo>>
    fun observeWorkoutSummaries(): Flow<Result<CustomWorkoutGroupOptions>>
    suspend fun generateWorkout(
        targetMuscle: TrainingIntensity,
        equipment: TrainingType,
        muscleGroup: List<String>,
    ): Result<WorkoutGroup>
    /**
     * Unlike generateWorkout, this takes the workout style and muscle split as Int codes rather
     * than a list of muscle-group names.
     */
    suspend fun generateWorkoutForDay(
        workoutStyle: Int,
        targetMuscle: TrainingIntensity,
        equipment: TrainingType,
        muscleSplitStyle: Int,
    ): Result<WorkoutGroup>
    /**
     * Arguments are matched by type: currentWorkout takes an IntensityType, nextWorkout takes a
     * WorkoutStyle, and description takes a WorkoutType2.
     */
    fun createWorkout(
        workoutId: Int,
        title: String,
        currentWorkout: IntensityType,
        nextWorkout: WorkoutStyle,
        description: WorkoutDetail.WorkoutType2,
    ): Flow<Result<WorkoutDetail>>
    fun generateQuickWorkout(
        intensity: IntensityType,
        title: String,
        style: WorkoutStyle,
    ): Flow<Result<WorkoutGroup>>
}
