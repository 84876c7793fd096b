/*
 * Serves workout data to the app by combining the remote WorkoutApi2, three local DAOs and the
 * PreferenceStore. Rx methods check the response code and treat anything other than 200 as an
 * error, usually NetworkErrorException. Several of them write the server payload into the DAOs
 * before building a Training or Workout, so later local reads see it. Flow methods go through
 * SafeApiCaller.safeApiFlow and turn bad payloads into failed Result values carrying domain
 * failures. getWorkoutPaths and getTrainingByWorkoutId first return local data, then sync with the
 * server and read the DAO again, which can give subscribers two emissions.
 */
package app.shred.android.data.repository.impl

import android.accounts.NetworkErrorException

import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.api.response.DayWorkoutHistoryDataResponse
import app.shred.android.data.api.response.TrackingResponse
import app.shred.android.data.api.response.WorkoutHistoryResponse
import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.data.api.response.v2.QuickWorkoutResponse
import app.shred.android.data.api.response.v2.WorkoutDetailResponse
import app.shred.android.data.api.response.v2.WorkoutResponseV2
import app.shred.android.data.api.response.v2.toListWorkoutPath
import app.shred.android.data.api.response.v2.toWorkout
import app.shred.android.data.entity.AlternateExercise
import app.shred.android.data.entity.Exercise
import app.shred.android.data.entity.ExerciseTrackingData
import app.shred.android.data.entity.ParentExercise
import app.shred.android.data.entity.ParentWorkout
import app.shred.android.data.entity.ReplaceExercise
import app.shred.android.data.entity.Workout
import app.shred.android.data.entity.WorkoutPath
import app.shred.android.data.entity.toExerciseTrackingData
import app.shred.android.feature.equipment.data.api.toParentExercise
import app.shred.android.model.BodyParts
import app.shred.android.model.MeasureType
import app.shred.android.model.QuickType
import app.shred.android.model.TrackingComplexityType
import app.shred.android.model.Training
import app.shred.android.model.WeightRepsLogModel
import app.shred.android.model.WorkoutModel
import app.shred.android.model.toModel
import app.shred.android.model.WeightRepsLogDataFailure
import app.shred.android.feature.training.data.WorkoutCompleteTextDataFailure
import app.shred.android.feature.profile.data.RecentWorkoutsFailure
import app.shred.android.logic.workout.callbacks.WorkoutConfigurationType
import app.shred.android.common.network2.SafeApiCaller
import app.shred.android.preferences.PreferenceStore
import app.shred.android.data.dao.ParentWorkoutDao
import app.shred.android.data.dao.WorkoutDao
import app.shred.android.data.dao.WorkoutPathDao
import app.shred.android.data.repository.WorkoutRepository
import app.shred.network.api.WorkoutApi2
import completed.workout.response.CompletedWorkoutsResponse

import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.Completable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import java.util.HashMap
import java.util.concurrent.Callable

/**
 * Holds no mutable state of its own; all persisted state lives in the DAOs and in PreferenceStore
 * values such as lastPathWorkoutNumber, nextWorkoutNumber, workoutProgress and user.
 */
class WorkoutRepositoryImpl(
    private val workoutApi: WorkoutApi2,
    private val workoutPathDao: WorkoutPathDao,
    private val workoutDao: WorkoutDao,
    private val parentWorkoutDao: ParentWorkoutDao,
    private val shredAppSettings: PreferenceStore,
    private val apiCallHandler: SafeApiCaller
) : WorkoutRepository {

    override fun getBodyParts(type: WorkoutConfigurationType): Single<BodyParts> =
        workoutApi.fetchBodyParts(type).flatMap {
            if (it.code == 200) {
                // The mapped value is cast to BodyParts, so if the callable produced any other
                // type, the Single would fail with ClassCastException.
                Single.fromCallable(BodyPartsCallable<BodyParts>(it)).cast(BodyParts::class.java)
            } else {
                Single.error(NetworkErrorException())
            }
        }

    override fun setWorkoutStarted(workoutId: Int, always: Boolean): Completable {
        // Completable.fromCallable defers the DAO write until subscription, so nothing is stored
        // if the caller never subscribes.
        return Completable.fromCallable {
            workoutDao.setWorkoutCompleted(workoutId, always)
        }
    }

    override fun setWorkoutFinished(
        hardWorkoutId: Int,
        easyWorkoutId: Int
    ): Completable {
        // Only the server is called; the result code decides completion, and no local row changes
        // either way.
        return workoutApi.saveAlternateExercise(hardWorkoutId, easyWorkoutId).flatMapCompletable {
            if (it.code == 200) {
                Completable.complete()
            } else {
                Completable.error(NetworkErrorException())
            }
        }
    }
    override fun getWorkoutCompleteText(): Flow<Result<String>> {
        // The workoutQuantity preference is read inside the lambda given to safeApiFlow, and
        // mapCatching turns a null text into a failed Result with NoWorkoutTextFound instead of
        // throwing into the flow.
        return apiCallHandler
            .safeApiFlow { workoutApi.fetchWorkoutCompleteText(shredAppSettings.workoutQuantity) }
            .map { result ->
                result.mapCatching {
                    it.workoutCompleteText ?: throw WorkoutCompleteTextDataFailure.NoWorkoutTextFound
                }
            }
    }

    override fun deleteWorkout(workoutId: Int): Completable {
        // Deletes on the server only; any locally cached rows for this workout stay in the DAO.
        return workoutApi.deleteWorkout(workoutId).flatMapCompletable {
            if (it.code == 200) {
                Completable.complete()
            } else {
                Completable.error(NetworkErrorException())
            }
        }
    }

    override fun getTrainingByFilters(
        intensity: String,
        level: String,
        muscleGroup: List<String>,
        type: String
    ): Single<Training> =
        workoutApi.getWorkoutByBodyPart(intensity, level, muscleGroup, type)
            .doOnSuccess {
                // The response is saved before map runs. On non-200 map throws with the server
                // message, and a 200 with no body fails with "Workout is empty".
                if (it.code == 200) {
                    // saveWorkoutResponse writes the main, cardio and muscle workouts and links
                    // them through a ParentWorkout row.
                    it.response?.let(::saveWorkoutResponse)
                }
            }
            .map {
                if (it.code != 200) {
                    throw Exception(it.message)
                } else if (it.response != null) {
                    val body: WorkoutResponseV2 = it.response

                    // No tracking info is read on this path, so the WorkoutModel starts with an
                    // empty tracking map, unlike the cardio and path lookups.
                    val workout = WorkoutModel(
                        body.workout.toWorkout(),
                        hashMapOf()
                    )
                    Training(workout)
                } else {
                    throw Exception("Workout is empty")
                }
            }

    override fun getAlternateExerciseList(parentExerciseId: Int): Single<List<AlternateExercise>> =
        Single.fromCallable { workoutDao.getAlternateExercises(parentExerciseId) }

    override fun getExerciseByIndexes(
        id: Int,
        workoutExerciseCount: Int,
        workoutSetIndex: Int,
        workoutExerciseIndex: Int
    ): Single<Exercise> = Single.fromCallable {
        // A ReplaceExercise row for this workout and exercise index overrides the normal lookup.
        // For example, id 5 with index 2 replaced by parent exercise 40 reads
        // getExerciseForSet(count, 40) and ignores workoutSetIndex.
        val replaceExercise = workoutDao.getReplaceExercise(id, workoutExerciseIndex)
        if (replaceExercise != null) {
            workoutDao.getExerciseForSet(workoutExerciseCount, replaceExercise.replaceParentExerciseId)
        } else {
            workoutDao.getExerciseByIndex(workoutExerciseCount, workoutSetIndex)
        }
    }

    override fun getCardioWorkoutByEquipmentType(
        intensity: String,
        equipment: String,
        level: String
    ): Single<Training> =
        workoutApi.getCardioWorkoutByEquipmentType(intensity, equipment, level).flatMap {
            if (it.code != 200) {
                // An exception thrown inside flatMap reaches the subscriber as the Single's error
                // signal.
                throw NetworkErrorException()
            }
            // Built before the null check on the workout, so it is an empty map when trackingInfo
            // or its workout map is missing.
            val trackingMap: HashMap<Int, ExerciseTrackingData> =
                mapTrackingInfo(it.response?.trackingInfo)
            if (it.response?.workout != null) {
                // Persisting happens only when a workout is present, so an empty response leaves
                // the local store unchanged before the error below.
                saveWorkoutResponse(it.response)
                val workout =
                    WorkoutModel(it.response!!.workout!!.toWorkout(), trackingMap)

                Single.fromCallable(TrainingCallable<Training>(workout)).cast(Training::class.java)
            } else {
                throw Exception("Base workout is empty")
            }
        }

    override fun getQuickWorkoutByEquipmentIntensityLevel(
        equipment: String,
        intensity: String,
        level: String,
        type: String,
        workoutId: Int
    ): Single<Workout> = Single.fromObservable(
        workoutApi.getQuickWorkoutByEquipmentIntensityLevel(equipment, intensity, level, type, workoutId).map {
        if (it.code == 200) {
            val workout: QuickWorkoutResponse? = it.response
            val result: WorkoutDetailResponse? = workout?.shred
            // A 200 without a shred body reaches the !! with null and fails the Single with
            // NullPointerException.
            val result2 = if (result != null) {
                result.toWorkout()
            } else {
                null
            }!!
            // The workout is stored locally before it is emitted, so later DAO reads by id return
            // this version.
            workoutDao.updateWorkout(result2)
            result2
        } else {
            throw NetworkErrorException()
        }
    }
    )

    override fun getWorkoutById(workoutId: Int): Observable<BaseResponseV2<WorkoutResponseV2>> {
        // Passes the raw response through with no code check and no persistence.
        return workoutApi.getWorkoutById(workoutId)
    }

    override fun getWorkoutPaths(
        profileId: Int,
        maxVideos: Int,
        showAll: Boolean
    ): Observable<List<WorkoutPath>> {
        // Reads paths starting at lastPathWorkoutNumber, then fills any shortfall with a second
        // query from 0. For example, with maxVideos 5 and only 3 paths after the current one, the
        // result is those 3 plus 2 more, 5 in all.
        val getFromDbPaths = Callable<List<WorkoutPath>> {
            //First get paths after current workout
            val workoutPathListNext =
                workoutPathDao.getWorkoutPaths(shredAppSettings.lastPathWorkoutNumber, maxVideos)
            // Not enough workout after current workout fetch from starting
            val workoutPathListPreviously = if (workoutPathListNext.size < maxVideos) {
                workoutPathDao.getWorkoutPaths(0, maxVideos - workoutPathListNext.size)
            } else {
                emptyList()
            }
            (workoutPathListNext + workoutPathListPreviously).toMutableList()
        }

        val getWorkoutPathListFromServer = workoutApi.getWorkoutPaths(profileId)
            .flatMap {
                if(it.code == 200) {
                    val workoutPaths = it.response?.toListWorkoutPath()
                    // Inserted before the local read below, so getFromDbPaths returns the
                    // refreshed paths.
                    workoutPathDao.insertWorkoutPaths(workoutPaths)
                    val savedWorkoutId = shredAppSettings.nextWorkoutNumber
                    // With no workout in progress, the prefetch target is the path whose
                    // workoutNumber equals nextWorkoutNumber, and otherwise the first path. For
                    // example, nextWorkoutNumber 3 over paths 1 to 5 selects path 3's workoutId.
                    // While a workout is in progress nothing is prefetched.
                    val savedPathId = if (!shredAppSettings.isWorkoutInProgress) workoutPaths?.find { path -> path.workoutNumber == savedWorkoutId }?.workoutId ?: workoutPaths?.get(0)?.workoutId else null
                    val workoutRequest = savedPathId?.run {
                        Completable.fromObservable(
                            workoutApi.getWorkoutById(this)
                                .doOnNext(WorkoutResponseConsumer(this@WorkoutRepositoryImpl))
                        )
                    } ?: Completable.complete()
                    // andThen starts the local read only after the prefetch completes, so its
                    // output reflects whatever WorkoutResponseConsumer did with the fetched
                    // workout.
                    workoutRequest.andThen(Observable.fromCallable(getFromDbPaths))
                } else {
                    // A non-200 response still gives the local list and raises no error.
                    Observable.fromCallable(getFromDbPaths)
                }
            }
        // With showAll, only the list synced from the server is emitted. Otherwise mergeDelayError
        // emits both the local list and the synced one, and holds back an error from either source
        // until both have finished.
        return if(showAll){
            getWorkoutPathListFromServer
        } else {
            Observable.mergeDelayError(
                Observable.fromCallable(getFromDbPaths),
                getWorkoutPathListFromServer
            )
        }
    }

    override fun getTrainingByIntensity(
        profileId: Int,
        intensity: TrainingIntensity?,
        trainingType: TrainingType,
        weeklyWorkouts: Int
    ): Observable<Training> =
        workoutApi.getWorkoutByPath(
            profileId,
            intensity?.value ?: TrainingIntensity.REGULAR.value,
            trainingType.value(),
            weeklyWorkouts
        ).flatMap {
            if (it.code == 200) {
                val trackingMap: HashMap<Int, ExerciseTrackingData> =
                    mapTrackingInfo(it.response?.trackingInfo)

                // Saved before the model is built; a 200 whose response has no workout throws
                // NullPointerException at the !! on the next line.
                saveWorkoutResponse(it.response)
                val workout = WorkoutModel(it.response?.workout!!.toWorkout(), trackingMap)
                Observable.fromCallable(TrainingModelCallable<Training>(workout)).cast(Training::class.java)
            } else {
                throw NetworkErrorException()
            }
        }

    // TO mapped trackingInfo to exerciseTrackingMap
    private fun mapTrackingInfo(trackingInfo: TrackingResponse?): HashMap<Int, ExerciseTrackingData> {
        // Keys follow the server's tracking map, and each value is converted with its own key. A
        // null trackingInfo or null workout map gives an empty map.
        val trackingMap: HashMap<Int, ExerciseTrackingData> = HashMap()
        if (trackingInfo != null && trackingInfo.workout != null) {
            val trackingData = trackingInfo.workout
            for (entry in trackingData) {
                val trackingKey = entry.key
                val trackingValue = entry.value
                trackingMap[trackingKey] =
                    trackingValue.toExerciseTrackingData(trackingKey)
            }
        }
        return trackingMap
    }

    /**
     * Null when no workout progress is stored.
     */
    override fun getCurrentWorkoutNumber(): Int? = shredAppSettings.workoutProgress?.baseWorkoutId

    override fun getTrainingById(
        workoutId: Int
    ): Single<Training> =
        Single.fromCallable {
            // Reads only the local store, pairing the stored workout with all stored exercise
            // tracking data.
            val workoutModel =
                WorkoutModel(workoutDao.getWorkoutById(workoutId), workoutDao.getExerciseTrackingData())
            Training(workoutModel)
        }

    override fun getTrainingByWorkoutId(
        workoutId: Int
    ): Observable<Training> {
        val getTrainingFromDB = Callable<Training> {
            val workoutModel =
                WorkoutModel(
                    workoutDao.getWorkoutById(workoutId),
                    workoutDao.getExerciseTrackingData()
                )
            Training(workoutModel)
        }

        // The local row is updated only on 200 with a workout present; in every case the DAO is
        // read again, so a failed refresh re-emits the cached training.
        val getTrainingFromServer = workoutApi.getWorkoutById(workoutId).flatMap {
            if (it.code == 200) {
                it.response?.workout?.toWorkout()?.run(workoutDao::updateWorkout)
            }
            Observable.fromCallable(getTrainingFromDB)
        }

        // Subscribers get the cached training and then the training read after the sync; a server
        // error is delivered only after both have finished.
        return Observable.mergeDelayError(
            Observable.fromCallable(getTrainingFromDB),
            getTrainingFromServer
        )
    }

    override fun getWorkoutProgress(pageNumber: Int): Flow<Result<CompletedWorkoutsResponse>> {
        return apiCallHandler
            .safeApiFlow { workoutApi.getCompletedWorkouts(pageNumber) }
            .map { result ->
                result.mapCatching { response ->
                    if (response.code == 200) {
                        // A 200 without a body throws here, and mapCatching turns that into a
                        // failed Result.
                        response.response!!
                    } else {
                        // Page 1 failing means NoWorkoutsFound, while a later page failing means
                        // NextPageEmpty, so callers can tell an empty history from the end of
                        // paging.
                        if (pageNumber == 1) {
                            throw RecentWorkoutsFailure.NoWorkoutsFound
                        } else {
                            throw RecentWorkoutsFailure.NextPageEmpty
                        }
                    }
                }
            }
    }

    override fun setExerciseLog(
        workoutId: Int,
        parentWorkoutId: Int,
        workoutExerciseCount: Int?,
        repsQuantity: String,
        subExerciseQuantity: MeasureType?,
        weightTrackType: TrackingComplexityType?
    ): Flow<Result<Boolean>> {
        return apiCallHandler
            .safeApiFlow {
                val workoutPrefModel = shredAppSettings.workoutProgress
                // The progress id falls back to 0 when no workout progress is stored.
                val workoutPrefId = workoutPrefModel?.progressId ?: 0
                workoutApi
                    .submitTrackLog(
                        workoutId,
                        workoutPrefId,
                        workoutExerciseCount,
                        repsQuantity,
                        subExerciseQuantity,
                        weightTrackType
                    )
            }
            .map { result ->
                result.mapCatching { true }
            }
    }

    /**
     * An empty log list becomes a failed Result with NoLogsFound, so success always carries at
     * least one log.
     */
    override fun getWeightRepsLogs(workoutId: Int): Flow<Result<List<WeightRepsLogModel>>> {
        return apiCallHandler
            .safeApiFlow { workoutApi.fetchWeightRepsTimeLog(workoutId) }
            .map { result ->
                result.mapCatching { response ->
                    if (response.logs.isEmpty()) {
                        throw WeightRepsLogDataFailure.NoLogsFound
                    } else {
                        response.logs.map { it.toModel() }
                    }
                }
            }
    }

    override fun getParentExercise(
        workoutId: Int,
        exerciseId: Int,
        parentExerciseId: Int,
        repsQuantities: List<Int>
    ): Single<ParentExercise> {

        // Order inside map: check the response, look up the local exercise, point it at the new
        // parent id, then insert the parent exercise.
        val getParentExcersiseModelSingle = workoutApi.getParentExercise(
                parentExerciseId,
                repsQuantities
            ).map {
                if ((it.code != 200) || (it.response == null)) {
                    // return@map with throw only throws; the map emits nothing in this case.
                    return@map throw NetworkErrorException()
                }
                val parentExerciseResponse = it.response!!.exercise

                // Nothing is written, and the Single fails, when exerciseId is not in the local store.
                val exercise = workoutDao.getExerciseById(exerciseId)
                val parentExerciseModel = exercise?.let {
                    parentExerciseResponse.toParentExercise(exerciseId, workoutId)
                }

                // Falls back to 0 when no parent model was built.
                exercise?.parentExerciseId = parentExerciseModel?.id ?: 0

                if (exercise != null) {
                    workoutDao.updateExercise(exercise)
                    parentExerciseModel?.run(workoutDao::insertParentExercise)
                }

                parentExerciseModel ?: throw NoSuchElementException("Exercise $exerciseId is not stored")
            }
        return getParentExcersiseModelSingle
    }

    override fun getWorkoutHistory(date: Long): Single<BaseResponseV2<WorkoutHistoryResponse>> {
        // Without a stored user id, the Single fails at once with IllegalArgumentException and no
        // request is made.
        val userId = shredAppSettings.user?.id
        return if (userId != null) {
            workoutApi.fetchMonthProgress(date, userId)
        } else {
            Single.error(IllegalArgumentException("user id is null"))
        }
    }

    override fun getQuickWorkout(
        parentWorkoutId: Int,
        quickType: QuickType
    ): Single<Workout> = Single.fromCallable {
        val parentWorkout =
            parentWorkoutDao.getParentWorkout(parentWorkoutId) ?: throw Exception("Workout not found")
        // CARDIO uses the linked cardioWorkoutId and HIIT the muscleWorkoutId, read from the
        // ParentWorkout rows written by saveWorkoutResponse or saveWorkoutIfAbsent; a missing
        // parent or a null link throws.
        val workoutId = when (quickType) {
            QuickType.CARDIO -> parentWorkout.cardioWorkoutId
            QuickType.HIIT -> parentWorkout.muscleWorkoutId
        } ?: throw Exception("Quick workout not found")
        workoutDao.getWorkoutById(workoutId)
    }

    override fun cacheWorkout(workoutId: Int?): Completable {
        // A null id completes at once with no request.
        return workoutId?.let {
            Completable.fromObservable(workoutApi.getWorkoutById(it)
                .doOnNext {
                    if (it.code == 200) {
                        // Storage exceptions are printed and swallowed, so caching never fails the
                        // Completable; non-200 responses are ignored the same way.
                        try {
                            saveWorkoutIfAbsent(it?.response)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } ?: Completable.complete()
    }

    override fun resetWorkoutState(
        workoutId: Int,
        exerciseId: Int,
        orderId: Int,
        replaced: Boolean
    ) {
        // Written synchronously, with no Rx wrapper. getExerciseByIndexes consults this row on its
        // next lookup.
        val replaceExercise = ReplaceExercise(
            workoutId, exerciseId, orderId, replaced
        )
        workoutDao.insertReplaceExercise(replaceExercise)
    }

    // Save workout from api call
    fun saveWorkoutResponse(workoutResponse: WorkoutResponseV2?) {
        // Null input does nothing. Otherwise every workout in the response is overwritten, and a
        // ParentWorkout is inserted holding null for any missing variant. For example, cardio 12
        // with no muscle gives ParentWorkout(id, 12, null).
        workoutResponse?.run {
            val workout = workout.toWorkout()
            workoutDao.updateWorkout(workout)
            var muscleWorkoutId: Int? = null
            var cardioWorkoutId: Int? = null

            cardio?.let {
                cardioWorkoutId = it.id
                workoutDao.updateWorkout(it.toWorkout())
            }

            muscle?.let {
                muscleWorkoutId = it.id
                workoutDao.updateWorkout(it.toWorkout())
            }

            val parentWorkout = ParentWorkout(workout.id, cardioWorkoutId, muscleWorkoutId)
            parentWorkoutDao.insertParentWorkout(parentWorkout)
        }
    }

    private fun saveWorkoutIfAbsent(workoutResponse: WorkoutResponseV2?) {
        workoutResponse?.run {
            val workout = workout.toWorkout()
            // An existing link row is reused; otherwise an empty link is inserted first, so the
            // variant checks below treat both variants as unsaved.
            val parentWorkout = parentWorkoutDao.getParentWorkout(workout.id) ?: ParentWorkout(workout.id, null, null).also {
                parentWorkoutDao.insertParentWorkout(it)
            }
            // The main workout is overwritten on every call, even when the link already existed.
            workoutDao.updateWorkout(workout)
            cardio?.let {
                val cardioWorkout = it.toWorkout()
                // The cardio variant is written and linked through updateExerciseIndex only when
                // the link has no cardio id yet, so an existing local cardio workout is kept.
                parentWorkout.cardioWorkoutId?.let {
                    // Already saved
                } ?: kotlin.run {
                    workoutDao.updateWorkout(cardioWorkout)
                    parentWorkoutDao.updateExerciseIndex(workout.id, cardioWorkout.id)
                }
            }
            muscle?.let {
                val muscleWorkout = it.toWorkout()
                // Same rule for the muscle variant, linked through updateSetIndex.
                parentWorkout.muscleWorkoutId?.let {
                    // Already saved
                } ?: kotlin.run {
                    workoutDao.updateWorkout(muscleWorkout)
                    parentWorkoutDao.updateSetIndex(workout.id, muscleWorkout.id)
                }
            }
        }
    }

    override fun getDayWorkoutHistory(selectedDate: Long): Single<BaseResponseV2<DayWorkoutHistoryDataResponse>> {
        // Like getWorkoutHistory, this fails at once when no user id is stored, and otherwise
        // returns the server response without checking its code.
        val userId = shredAppSettings.user?.id
        return if (userId != null) {
            workoutApi.fetchDayProgress(selectedDate, userId)
        } else {
            Single.error(IllegalArgumentException("user id is null"))
        }
    }
}
