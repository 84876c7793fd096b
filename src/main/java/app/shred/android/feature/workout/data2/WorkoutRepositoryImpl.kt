/*
 * Implements the workout repositories on top of the network API, turning domain parameters into
 * request bodies and API replies into flows or Results. getWorkout is the main entry point: it
 * reads stored preferences (intensity, training plan, gym or home training type, next workout
 * number) and routes to a custom, an existing or a generated workout. The status methods each
 * build a request body from their params, run one API call inside apiCallHandler.safeApiFlow and
 * pass that flow to a wrapper type's constructor. The suspend generators use safeApiCall and then
 * mapCatching, so a reply without a response becomes a failed Result carrying
 * WorkoutDataFailure.FailedToGetWorkout.
 */
package app.shred.android.feature.workout.data2

import app.shred.android.common.network2.SafeApiCaller
import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.feature.workout.data.UpdateCardioWorkoutStatusBody
import app.shred.android.feature.workout.data.UpdateHiitWorkoutStatusBody
import app.shred.android.feature.workout.data.UpdateWorkoutStatusBody
import app.shred.android.feature.workout.data.WorkoutDataFailure
import app.shred.android.feature.workout.data.WorkoutDetailEntity
import app.shred.android.feature.workout.data.network.WorkoutApi
import app.shred.android.feature.workout.domain.CardioWorkoutParams
import app.shred.android.feature.workout.domain.HiitWorkoutParams
import app.shred.android.feature.workout.domain.WorkoutParams
import app.shred.android.feature.workout.domain.WorkoutStyle
import app.shred.model.tracking.CancelWorkoutResponse
import app.shred.model.tracking.CustomWorkoutGroupOptions
import app.shred.model.tracking.IntensityType
import app.shred.model.tracking.QuickWorkoutInfo
import app.shred.model.tracking.WorkoutDetail
import app.shred.model.tracking.WorkoutGroup
import app.shred.model.tracking.WorkoutInfo
import app.shred.model.tracking.WorkoutRepository
import app.shred.model.tracking.IntensityType.Companion.toEntity
import app.shred.model.tracking.toDomainModel
import app.shred.model.tracking.toEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.feature.workout.presentation.CustomWorkoutArgs
import app.shred.android.preferences.PreferenceStore

/**
 * Serves both the model-level WorkoutRepository and the feature-level one, so a single instance
 * can be injected wherever either interface is required. It holds no mutable state of its own; all
 * persisted choices come from PreferenceStore.
 */
class WorkoutRepositoryImpl(
    private val workoutApi: WorkoutApi,
    private val apiCallHandler: SafeApiCaller,
    private val preferences: PreferenceStore,
) : WorkoutRepository, app.shred.android.feature.workout.data.WorkoutRepository {

    /**
     * Custom selections take precedence over the id. Args holding two muscle groups together with
     * workoutId 12 give a custom workout. Null args with id 12 give observeWorkoutById(12). Null
     * args with id 0 or a negative id give a generated workout. Intensity is read from preferences
     * once, when this is called, not when the flow is collected.
     */
    override fun getWorkout(workoutId: Int, customWorkoutArgs: CustomWorkoutArgs?): Flow<Result<WorkoutGroup>> {
        val intensity = TrainingIntensity.toIntensityTypeDomainModel(preferences.trainingIntensity)
        // orEmpty covers both null args and a null selection list, so either case falls through to
        // the id check.
        val groups = customWorkoutArgs?.selectedWorkoutParams.orEmpty()
        return when {
            // The plan from the args is converted with TrainingPlan.fromValue. When that chain
            // yields null, the stored plan is used instead.
            groups.isNotEmpty() -> generateCustomWorkout(
                intensity,
                customWorkoutArgs?.trainingPlan?.let(TrainingPlan::fromValue) ?: preferences.trainingPlan,
                groups,
            )
            workoutId > 0 -> observeWorkoutById(workoutId)
            else -> generateWorkout(intensity, TrainingType.toWorkoutStyle(planTrainingType(preferences.trainingPlan)))
        }
    }

    /**
     * Emits exactly one Result per collection, so each collector triggers a new network request.
     * The body parts travel on to the suspend generateWorkout as its list argument.
     */
    override fun generateCustomWorkout(intensity: IntensityType, trainingPlan: TrainingPlan, bodyParts: List<String>): Flow<Result<WorkoutGroup>> = flow {
        emit(generateWorkout(TrainingIntensity.toTrainingIntensity(intensity), planTrainingType(trainingPlan), bodyParts))
    }

    /**
     * Because the preferences are read inside the flow builder, the next workout number and
     * planning count are those current at collection time, not at the time of this call.
     */
    override fun generateWorkout(intensity: IntensityType, style: WorkoutStyle): Flow<Result<WorkoutGroup>> = flow {
        emit(generateWorkoutForDay(
            preferences.nextWorkoutNumber,
            TrainingIntensity.toTrainingIntensity(intensity),
            TrainingType.styleToTrainingType(style),
            preferences.workoutsNumberInPlanning,
        ))
    }

    /** The user's training type for the plan: the gym type or the home (body-weight) type. */
    private fun planTrainingType(plan: TrainingPlan): TrainingType =
        if (plan == TrainingPlan.GYM) preferences.trainingType else preferences.homeTrainingType

    /**
     * The same minutes value is written to both the cardio-specific duration field and the general
     * one.
     */
    override fun observeCardioPlan(workoutParams: CardioWorkoutParams): Flow<Result<QuickWorkoutInfo>> = apiCallHandler.safeApiFlow {
        val statusBody = UpdateCardioWorkoutStatusBody(
            completedCardioWorkout = workoutParams.completedCardioWorkout,
            workoutId = workoutParams.workoutId,
            shredId = workoutParams.shredId,
            durationInMinutesCardio = workoutParams.durationInMinutes,
            durationInMinutes = workoutParams.durationInMinutes,
            circuitIndex = workoutParams.circuitIndex,
            circuitExerciseIndex = workoutParams.circuitExerciseIndex,
            setIndex = workoutParams.setIndex,
            isInterrupted = workoutParams.isInterrupted,
            lastChangedAt = workoutParams.lastChangedAtSeconds,
            workoutStatus = workoutParams.workoutStatusEntity
        )
        // The flow built by safeApiFlow is handed to the UpdateQuickCardioFlow constructor through
        // let, and that wrapper is what callers receive.
        workoutApi.updateQuickCardioWorkout(statusBody)
    }.let(::UpdateQuickCardioFlow)

    /**
     * Builds the same HIIT body as observeHiitSuggestions and observeHiitWorkout; only the
     * endpoint and the wrapper type differ among the three.
     */
    override fun observeHiitSession(workoutParams: HiitWorkoutParams): Flow<Result<QuickWorkoutInfo>> = apiCallHandler.safeApiFlow {
        val statusBody = UpdateHiitWorkoutStatusBody(
            completedHiitWorkout = workoutParams.completedHiitWorkout,
            workoutId = workoutParams.workoutId,
            shredId = workoutParams.shredId,
            durationInMinutesHiit = workoutParams.durationInMinutes,
            durationInMinutes = workoutParams.durationInMinutes,
            circuitIndex = workoutParams.circuitIndex,
            circuitExerciseIndex = workoutParams.circuitExerciseIndex,
            setIndex = workoutParams.setIndex,
            isInterrupted = workoutParams.isInterrupted,
            lastChangedAt = workoutParams.lastChangedAtSeconds,
            workoutStatus = workoutParams.workoutStatusEntity
        )
        workoutApi.updateQuickHiitWorkout(statusBody)
    }.let(::UpdateQuickHiitFlow)

    /**
     * observeWorkoutInfo, observeCompletion, observeProgressInfo and observeWorkoutResult share
     * toStatusBody. They differ only in the endpoint they call (update, complete, start, cancel)
     * and in the wrapper that receives the flow.
     */
    override fun observeWorkoutInfo(workoutParams: WorkoutParams): Flow<Result<WorkoutInfo>> = apiCallHandler.safeApiFlow {
        val statusBody = workoutParams.toStatusBody()
        workoutApi.updateWorkout(body = statusBody)
    }.let(::UpdateWorkoutFlow)

    override fun observeCompletion(workoutParams: WorkoutParams): Flow<Result<Boolean>> = apiCallHandler.safeApiFlow {
        val statusBody = workoutParams.toStatusBody()
        workoutApi.completeWorkout(body = statusBody)
    }.let(::CompleteWorkoutFlow)

    override fun observeProgressInfo(workoutParams: WorkoutParams): Flow<Result<WorkoutInfo>> = apiCallHandler.safeApiFlow {
        val statusBody = workoutParams.toStatusBody()
        workoutApi.startWorkout(body = statusBody)
    }.let(::StartWorkoutFlow)

    /**
     * Used by getWorkout for any positive id; the id is passed through unchanged.
     */
    override fun observeWorkoutById(workoutId: Int): Flow<Result<WorkoutGroup>> = apiCallHandler.safeApiFlow {
        workoutApi.getWorkout(workoutId = workoutId)
    }.let(::WorkoutFlow)

    /**
     * Sends its body to the quick-HIIT start endpoint, whereas observeHiitSession sends the same
     * shape to the update endpoint.
     */
    override fun observeHiitSuggestions(workoutParams: HiitWorkoutParams): Flow<Result<QuickWorkoutInfo>> = apiCallHandler.safeApiFlow {
        val statusBody = UpdateHiitWorkoutStatusBody(
            completedHiitWorkout = workoutParams.completedHiitWorkout,
            workoutId = workoutParams.workoutId,
            shredId = workoutParams.shredId,
            durationInMinutesHiit = workoutParams.durationInMinutes,
            durationInMinutes = workoutParams.durationInMinutes,
            circuitIndex = workoutParams.circuitIndex,
            circuitExerciseIndex = workoutParams.circuitExerciseIndex,
            setIndex = workoutParams.setIndex,
            isInterrupted = workoutParams.isInterrupted,
            lastChangedAt = workoutParams.lastChangedAtSeconds,
            workoutStatus = workoutParams.workoutStatusEntity
        )
        workoutApi.startQuickHiitWorkout(statusBody)
    }.let(::QuickHiitFlow)

    override fun observeWorkoutResult(workoutParams: WorkoutParams): Flow<Result<CancelWorkoutResponse>> = apiCallHandler.safeApiFlow {
        val statusBody = workoutParams.toStatusBody()
        workoutApi.cancelWorkout(body = statusBody)
    }.let(::CancelWorkoutFlow)

    /**
     * Returns a Result directly rather than a Flow, so it can run inside the flow builders of
     * generateWorkout. numberOfSets is forwarded as the API's numberOfDays.
     */
    override suspend fun generateWorkoutForDay(
        day: Int,
        intensity: TrainingIntensity,
        type: TrainingType,
        numberOfSets: Int
    ): Result<WorkoutGroup> = apiCallHandler.safeApiCall {
        workoutApi.getWorkoutFromPath(
            workoutNumber = day,
            trainingIntensity = intensity.value,
            trainingType = type.value(),
            numberOfDays = numberOfSets
        )
    }.mapCatching {
        val response = it.response ?: throw WorkoutDataFailure.FailedToGetWorkout
        response.toDomainModel()
    }

    /**
     * Builds the same cardio body as observeCardioPlan and observeCardioResult; this one targets
     * the quick-cardio start endpoint.
     */
    override fun observeCardioSuggestions(workoutParams: CardioWorkoutParams): Flow<Result<QuickWorkoutInfo>> = apiCallHandler.safeApiFlow {
        val statusBody = UpdateCardioWorkoutStatusBody(
            completedCardioWorkout = workoutParams.completedCardioWorkout,
            workoutId = workoutParams.workoutId,
            shredId = workoutParams.shredId,
            durationInMinutesCardio = workoutParams.durationInMinutes,
            durationInMinutes = workoutParams.durationInMinutes,
            circuitIndex = workoutParams.circuitIndex,
            circuitExerciseIndex = workoutParams.circuitExerciseIndex,
            setIndex = workoutParams.setIndex,
            isInterrupted = workoutParams.isInterrupted,
            lastChangedAt = workoutParams.lastChangedAtSeconds,
            workoutStatus = workoutParams.workoutStatusEntity
        )
        workoutApi.startQuickCardioWorkout(statusBody)
    }.let(::QuickCardioFlow)

    /**
     * Uses the cancel endpoint and yields a CancelWorkoutResponse rather than QuickWorkoutInfo.
     */
    override fun observeCardioResult(workoutParams: CardioWorkoutParams): Flow<Result<CancelWorkoutResponse>> = apiCallHandler.safeApiFlow {
        val statusBody = UpdateCardioWorkoutStatusBody(
            completedCardioWorkout = workoutParams.completedCardioWorkout,
            workoutId = workoutParams.workoutId,
            shredId = workoutParams.shredId,
            durationInMinutesCardio = workoutParams.durationInMinutes,
            durationInMinutes = workoutParams.durationInMinutes,
            circuitIndex = workoutParams.circuitIndex,
            circuitExerciseIndex = workoutParams.circuitExerciseIndex,
            setIndex = workoutParams.setIndex,
            isInterrupted = workoutParams.isInterrupted,
            lastChangedAt = workoutParams.lastChangedAtSeconds,
            workoutStatus = workoutParams.workoutStatusEntity
        )
        workoutApi.cancelQuickCardioWorkout(statusBody)
    }.let(::CancelQuickCardioFlow)

    /**
     * Despite the name, this cancels a quick HIIT workout, mirroring observeCardioResult for the
     * HIIT body.
     */
    override fun observeHiitWorkout(workoutParams: HiitWorkoutParams): Flow<Result<CancelWorkoutResponse>> = apiCallHandler.safeApiFlow {
        val statusBody = UpdateHiitWorkoutStatusBody(
            completedHiitWorkout = workoutParams.completedHiitWorkout,
            workoutId = workoutParams.workoutId,
            shredId = workoutParams.shredId,
            durationInMinutesHiit = workoutParams.durationInMinutes,
            durationInMinutes = workoutParams.durationInMinutes,
            circuitIndex = workoutParams.circuitIndex,
            circuitExerciseIndex = workoutParams.circuitExerciseIndex,
            setIndex = workoutParams.setIndex,
            isInterrupted = workoutParams.isInterrupted,
            lastChangedAt = workoutParams.lastChangedAtSeconds,
            workoutStatus = workoutParams.workoutStatusEntity
        )
        workoutApi.cancelQuickHiitWorkout(statusBody)
    }.let(::CancelQuickHiitFlow)

    /**
     * Lists the gym groups, while observeRecentWorkouts lists the body-weight groups. Both take no
     * parameters and return the same options type.
     */
    override fun observeWorkoutSummaries(): Flow<Result<CustomWorkoutGroupOptions>> = apiCallHandler.safeApiFlow {
        workoutApi.getAllGymGroups()
    }.let(::GymGroupFlow)

    override fun observeRecentWorkouts(): Flow<Result<CustomWorkoutGroupOptions>> = apiCallHandler.safeApiFlow {
        workoutApi.getAllBodyWeightGroups()
    }.let(::BodyWeightGroupFlow)

    /**
     * The request type is fixed to "Normal". The list is sent as muscleGroupIds, which is how the
     * body parts from generateCustomWorkout reach the API. A missing response is handled the same
     * way as in generateWorkoutForDay.
     */
    override suspend fun generateWorkout(intensity: TrainingIntensity, workoutType: TrainingType, userEquipment: List<String>): Result<WorkoutGroup> = apiCallHandler.safeApiCall {
        workoutApi.getCustomWorkout(
            intensity = intensity.value,
            level = workoutType.value(),
            muscleGroupIds = userEquipment,
            type = "Normal"
        )
    }.mapCatching {
        val response = it.response ?: throw WorkoutDataFailure.FailedToGetWorkout
        response.toDomainModel()
    }

    override fun createWorkout(
        shredId: Int,
        equipment: String,
        intensityType: IntensityType,
        level: WorkoutStyle,
        type: WorkoutDetail.WorkoutType2
    ): Flow<Result<WorkoutDetail>> = apiCallHandler.safeApiFlow {
        // The intensity, style and type are converted to their entity forms, and their getValue()
        // results become the query values.
        val intensity = intensityType.toEntity()
        val style = level.toEntity()
        // This when is used as an expression, so it must be exhaustive. Adding a WorkoutType2 case
        // will not compile until it is mapped here. For example, Interval maps to
        // WorkoutCardioShred and Free maps to WorkoutNone.
        val workoutType = when (type) {
            WorkoutDetail.WorkoutType2.Standard -> WorkoutDetailEntity.WorkoutTypeEntity.WorkoutNormal
            WorkoutDetail.WorkoutType2.Interval -> WorkoutDetailEntity.WorkoutTypeEntity.WorkoutCardioShred
            WorkoutDetail.WorkoutType2.Amrap -> WorkoutDetailEntity.WorkoutTypeEntity.WorkoutShred
            WorkoutDetail.WorkoutType2.Free -> WorkoutDetailEntity.WorkoutTypeEntity.WorkoutNone
        }
        workoutApi.getWorkoutForEquipment(
            equipment = equipment,
            intensity = intensity.getValue(),
            level = style.getValue(),
            type = workoutType.getValue(),
            id = shredId
        )
    }.let(::EquipmentWorkoutFlow)

    /**
     * The cardio level is computed when this is called, before the flow is created, so a later
     * style change does not affect an existing flow.
     */
    override fun generateQuickWorkout(intensityType: IntensityType, equipment: String, style: WorkoutStyle): Flow<Result<WorkoutGroup>> {
        // Any style other than the dedicated long cardio variants falls back to "classic".
        val cardioStyle = when (style) {
            // Only the basic long-cardio style takes its level from its entity value. For example,
            // LongCardioBurn sends "burn", and any non-long-cardio style sends "classic".
            WorkoutStyle.GymStyle.LongCardioBasic -> style.toEntity().getValue()
            WorkoutStyle.GymStyle.LongCardioBurn -> "burn"
            WorkoutStyle.GymStyle.LongCardioHardcore -> "hardcore"
            else -> "classic"
        }
        return apiCallHandler.safeApiFlow {
            // The intensity entity's value is sent as the session duration.
            workoutApi.getCardioSessionWorkout(
                duration = intensityType.toEntity().getValue(),
                equipment = equipment,
                level = cardioStyle
            )
        }.let(::CardioSessionFlow)
    }

    /**
     * Copies the WorkoutParams fields one to one into the status body, with two renames:
     * completedHiitWorkout goes into completedMuscleWorkout, and lastChangedAtSeconds goes into
     * lastChangedAt. Any new field in the body needs a matching assignment here.
     */
    private fun WorkoutParams.toStatusBody() = UpdateWorkoutStatusBody(
        clientStartTimestamp = clientStartTimestamp,
        completedMainWorkout = completedMainWorkout,
        completedCardioWorkout = completedCardioWorkout,
        completedMuscleWorkout = completedHiitWorkout,
        workoutId = workoutId,
        shredId = shredId,
        durationInMinutes = durationInMinutes,
        circuitIndex = circuitIndex,
        circuitExerciseIndex = circuitExerciseIndex,
        setIndex = setIndex,
        isInterrupted = isInterrupted,
        lastChangedAt = lastChangedAtSeconds,
        lastPathWorkoutNumber = lastPathWorkoutNumber,
        pathProgress = pathProgress,
        exercisesQuantity = exercisesQuantity,
        videoQuantity = videoQuantity,
        workoutStatus = workoutStatus,
        durationInMinutesCardio = durationInMinutesCardio,
        durationInMinutesHiit = durationInMinutesHiit,
        exercisesQuantityCardio = exercisesQuantityCardio,
        exercisesQuantityHiit = exercisesQuantityHiit,
        videoQuantityCardio = videoQuantityCardio,
        videoQuantityHiit = videoQuantityHiit
    )
}
