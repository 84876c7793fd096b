/*
 * Declares the workout data contract: history, paths, quick and filtered trainings, exercises and
 * alternates for a workout in progress, per-set weight and reps logs, and local caching. Callers
 * select a workout by id, by path position or by filter strings. They then read its exercises by
 * circuit, exercise and set position.
 */
package app.shred.android.data.repository

import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.api.response.DayWorkoutHistoryDataResponse
import app.shred.android.data.api.response.WorkoutHistoryResponse
import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.data.api.response.v2.WorkoutResponseV2
import app.shred.android.data.entity.AlternateExercise
import app.shred.android.data.entity.Exercise
import app.shred.android.data.entity.ParentExercise
import app.shred.android.data.entity.Workout
import app.shred.android.data.entity.WorkoutPath
import app.shred.android.model.BodyParts
import app.shred.android.model.MeasureType
import app.shred.android.model.QuickType
import app.shred.android.model.TrackingComplexityType
import app.shred.android.model.Training
import app.shred.android.model.WeightRepsLogModel
import app.shred.android.logic.workout.callbacks.WorkoutConfigurationType
import completed.workout.response.CompletedWorkoutsResponse

import kotlinx.coroutines.flow.Flow

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Result

/**
 * The return types vary: Observable, Completable, suspend-free Single and Flow results. Member
 * names say what each returns.
 */
interface WorkoutRepository {
    /**
     * userId is a Long here, while the other ids in this contract are Int.
     */
    fun getWorkoutHistory(userId: Long): Single<BaseResponseV2<WorkoutHistoryResponse>>

    fun getWorkoutPaths(
        path: Int,
        workoutsPerPage: Int,
        pathCompleted: Boolean
    ): Observable<List<WorkoutPath>>

    /**
     * Completable, so callers learn only whether the start was recorded or failed.
     */
    fun setWorkoutStarted(workoutId: Int, interrupted: Boolean): Completable

    fun setWorkoutFinished(newWorkout: Int, path: Int): Completable

    /**
     * Emits exactly one Workout or an error, as a Single does.
     */
    fun getQuickWorkout(
        num: Int,
        bodyPart: QuickType
    ): Single<Workout>

    /**
     * workoutId is nullable; the Completable signals only that caching finished or failed.
     */
    fun cacheWorkout(workoutId: Int?): Completable

    /**
     * Three ids and a reps list resolve to one ParentExercise, emitted once.
     */
    fun getParentExercise(
        parentExerciseId: Int,
        exerciseId: Int,
        alternativeExerciseId: Int,
        reps: List<Int>
    ): Single<ParentExercise>

    /**
     * Four positions together locate one Exercise; the Single emits it or an error.
     */
    fun getExerciseByIndexes(
        position: Int,
        circuitExerciseIndex: Int,
        setIndex: Int,
        totalSets: Int
    ): Single<Exercise>

    fun getAlternateExerciseList(exerciseId: Int): Single<List<AlternateExercise>>

    fun getWorkoutProgress(shredId: Int): Flow<Result<CompletedWorkoutsResponse>>

    /**
     * Returns directly, with no reactive wrapper; null means no number is available.
     */
    fun getCurrentWorkoutNumber(): Int?

    fun getWorkoutById(workoutId: Int): Observable<BaseResponseV2<WorkoutResponseV2>>

    /**
     * A single Long epoch value selects the day whose history is fetched.
     */
    fun getDayWorkoutHistory(epoch: Long): Single<BaseResponseV2<DayWorkoutHistoryDataResponse>>

    /**
     * Returns nothing, so callers get no completion or error signal, unlike the Completable-based
     * writes here.
     */
    fun resetWorkoutState(workoutId: Int, exerciseId: Int, replacementId: Int, saveReps: Boolean)

    /**
     * The parameter named isCardio is a WorkoutConfigurationType, not a Boolean.
     */
    fun getBodyParts(isCardio: WorkoutConfigurationType): Single<BodyParts>
    fun getWorkoutCompleteText(): Flow<Result<String>>

    /**
     * value, measure and complexity may be null (the set is then logged without them); the reps
     * travel as a String, not a number.
     */
    fun setExerciseLog(
        exerciseId: Int,
        parentWorkoutId: Int,
        value: Int?,
        repsQuantity: String,
        measure: MeasureType?,
        complexity: TrackingComplexityType?
    ): Flow<Result<Boolean>>

    /**
     * Each emission is a Result wrapping the whole list of logs for one exercise.
     */
    fun getWeightRepsLogs(exerciseId: Int): Flow<Result<List<WeightRepsLogModel>>>

    /**
     * All filters travel as plain strings, with equipment as a list of strings.
     */
    fun getTrainingByFilters(
        workoutType: String,
        fitnessTarget: String,
        equipment: List<String>,
        level: String
    ): Single<Training>

    fun getTrainingById(trainingId: Int): Single<Training>

    /**
     * trainingIntensity is the only nullable filter, and the result is an Observable that may emit
     * more than once.
     */
    fun getTrainingByIntensity(
        trainingDay: Int,
        trainingIntensity: TrainingIntensity?,
        trainingType: TrainingType,
        numberOfTrainings: Int
    ): Observable<Training>

    fun getTrainingByWorkoutId(workoutId: Int): Observable<Training>

    /**
     * The Completable signals only whether the delete succeeded.
     */
    fun deleteWorkout(workoutId: Int): Completable

    /**
     * Same string-filter style as getTrainingByFilters, but equipment is one String, a workout
     * count is added, and the result is a Workout.
     */
    fun getQuickWorkoutByEquipmentIntensityLevel(
        workoutType: String,
        workoutIntensity: String,
        level: String,
        equipment: String,
        workoutCount: Int
    ): Single<Workout>

    /**
     * Returns a Training, while the quick-workout variant above returns a Workout.
     */
    fun getCardioWorkoutByEquipmentType(
        intensity: String,
        equipment: String,
        level: String
    ): Single<Training>
}
