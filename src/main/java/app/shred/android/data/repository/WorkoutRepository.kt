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
    fun getWorkoutHistory(userId: Long): Single<BaseResponseV2<WorkoutHistoryResponse>>

    fun getWorkoutPaths(
        path: Int,
        workoutsPerPage: Int,
        pathCompleted: Boolean
    ): Observable<List<WorkoutPath>>

    fun setWorkoutStarted(workoutId: Int, interrupted: Boolean): Completable

    fun setWorkoutFinished(newWorkout: Int, path: Int): Completable

    fun getQuickWorkout(
        num: Int,
        bodyPart: QuickType
    ): Single<Workout>

    /**
     * Unlike the other workout calls, workoutId is nullable here.
     */
    fun deleteWorkoutProgress(workoutId: Int?): Completable

    fun getParentExercise(
        workoutId: Int,
        index: Int,
        mainWorkoutIndex: Int,
        hiddenExercises: MutableList<Int>
    ): Single<ParentExercise>

    fun getExerciseByIndexes(
        position: Int,
        circuitExerciseIndex: Int,
        setIndex: Int,
        totalSets: Int
    ): Single<Exercise>

    fun getAlternateExerciseList(exerciseId: Int): Single<List<AlternateExercise>>

    fun getWorkoutProgress(shredId: Int): Flow<Result<CompletedWorkoutsResponse>>

    /**
     * Synchronous, and null is a valid result.
     */
    fun getCurrentWorkoutNumber(): Int?

    fun getWorkoutById(workoutId: Int): Observable<BaseResponseV2<WorkoutResponseV2>>

    fun getDayWorkoutHistory(epoch: Long): Single<BaseResponseV2<DayWorkoutHistoryDataResponse>>

    /**
     * Synchronous and returns nothing, unlike the stream-returning members around it.
     */
    fun resetWorkoutState(workoutId: Int, repeats: Int, index: Int, isCompleted: Boolean)

    fun getBodyParts(isCardio: WorkoutConfigurationType): Single<BodyParts>
    fun getWorkoutProgressStream(): Flow<Result<String>>

    /**
     * repeats and weight may be null; weight travels as a String, not a number.
     */
    fun setExerciseLog(
        id: Int,
        id2: Int,
        repeats: Int?,
        weight: String?,
        logType: MeasureType,
        complexityType: TrackingComplexityType
    ): Flow<Result<Boolean>>

    fun getWeightRepsLogs(workoutId: Int): Flow<Result<MutableList<WeightRepsLogModel>>>

    fun getTrainingByFilters(
        workoutType: String,
        fitnessTarget: String,
        equipment: List<String>,
        level: String
    ): Single<Training>

    fun getTrainingById(trainingId: Int): Single<Training>

    fun getTrainingByIntensity(
        shredId: Int,
        workoutIntensity: TrainingIntensity,
        trainingType: TrainingType,
        workoutSplitCount: Int
    ): Observable<Training>

    fun getTrainingByWorkoutId(workoutId: Int): Observable<Training>

    fun deleteWorkout(workoutId: Int): Completable

    fun getQuickWorkoutByEquipmentIntensityLevel(
        workoutType: String,
        workoutIntensity: String,
        level: String,
        equipment: String,
        workoutCount: Int
    ): Single<Workout>

    /**
     * All three arguments are strings; intensity and workoutId may be null.
     */
    fun getCardioWorkoutByEquipmentType(
        shredId: String,
        intensity: String?,
        workoutId: String?
    ): Single<Training>
}
