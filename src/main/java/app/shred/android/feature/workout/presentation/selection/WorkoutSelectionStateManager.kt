/*
 * Turns user settings, workout path progress and generated workouts into the WorkoutScreenState
 * for the workout selection screen, and rebuilds that state when the user changes intensity,
 * training style, plan, custom body parts or cardio equipment. createBaseState picks the
 * cardio-session path or the default path. On the default state, the update methods persist the
 * change through updateUser, generate a new first workout, and rebuild the state through
 * updateWorkoutStateModels and createUpdatedWorkoutStateModel. Cardio-session changes are not
 * persisted and go through regenerateCardioSession instead. The class keeps no mutable state, and
 * an update given the wrong Loaded subtype returns ErrorState.
 */
package app.shred.android.feature.workout.presentation.selection

import app.shred.android.R
import app.shred.android.preferences.PreferenceStore
import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.api.response.User
import app.shred.android.data.repository.UserRepository
import app.subscription.SubscriptionService
import app.shred.model.tracking.IntensityType
import app.shred.model.tracking.WorkoutDetail
import app.shred.model.tracking.WorkoutGroup
import app.shred.android.feature.workout.data.WorkoutRepository
import app.shred.android.feature.workout.domain.WorkoutStyle
import app.shred.android.feature.workout.presentation.CustomWorkoutArgs
import app.shred.android.feature.workout.circuit.ExerciseOverviewMapper
import app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomWorkoutType
import app.shred.android.feature.workoutpath.domain.WorkoutPathRepository
import app.shred.android.ui.workout2.WorkoutView
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.supervisorScope

/**
 * Every dependency is a read-only constructor reference and nothing is stored between calls, so
 * each update works only from the state passed to it.
 */
class WorkoutSelectionStateManager(
    private val workoutRepository: WorkoutRepository,
    private val workoutPathRepository: WorkoutPathRepository,
    private val shredAppSettings: PreferenceStore,
    private val userRepository: UserRepository,
    private val uiModelFactory: ExerciseOverviewMapper,
    private val subscriptionRepository: SubscriptionService,
    private val errorLoggerService: WorkoutView,
) {

    /**
     * The default path turns a failed path lookup or workout fetch into ErrorState. The cardio
     * path lets its failures (null equipment, failed generation) escape as exceptions. The default
     * path starts with empty gym and home custom body-part lists.
     */
    suspend fun createBaseState(workoutId: Int, customWorkoutArgs: CustomWorkoutArgs?): WorkoutScreenState {
        // The safe call sends a null customWorkoutArgs to the default branch; inside the cardio
        // branch the comparison with a non-null value proves the args non-null, so cardioEquipment
        // is read directly.
        return if (customWorkoutArgs?.workoutType == CustomWorkoutType.CardioSession) {
            createBaseStateCardioSession(customWorkoutArgs.cardioEquipment)
        } else {
            // The explicit coroutineScope gives return@coroutineScope a target, so each failed
            // step can end the block early with ErrorState.
            coroutineScope<WorkoutScreenState> {
                // Only the first user emitted by the Rx stream, seen as a Flow, is used.
                val user = userRepository.getCurrentUser().toObservable().asFlow().first()
                // Defaults to 3 when the user has no settings or no planned count, and this count
                // is what gets passed to getLastWorkoutPathNumber.
                val totalPathWorkouts = user.settings?.workoutsNumberInPlanning ?: 3
                // A failed path lookup ends the block with ErrorState before any workout is
                // fetched.
                val lastPathWorkoutNumber = getLastWorkoutPathNumber(totalPathWorkouts)
                    .getOrElse { return@coroutineScope WorkoutScreenState.ErrorState() }
                // Only the first emission of the workout stream is used, and a failed Result there
                // also yields ErrorState.
                val workoutGroup = workoutRepository.getWorkout(workoutId, customWorkoutArgs).first()
                    .getOrElse { return@coroutineScope WorkoutScreenState.ErrorState() }
                // The path counts go in as completed and total, e.g. 2 of 3 gives
                // lastPathWorkoutNumber 2 and totalPathWorkouts 3 in the Loaded state.
                createUpdatedWorkoutStateModel(
                    user,
                    workoutGroup.workout,
                    lastPathWorkoutNumber,
                    totalPathWorkouts,
                    emptyList(),
                    emptyList(),
                )
            }
        }
    }

    /**
     * Returns WorkoutScreenState.Loaded, Error is handled up in the call stack
     */
    private suspend fun createBaseStateCardioSession(equipment: String?): WorkoutScreenState {
        // The user is read once here to derive both the cardio style and the intensity.
        val user = userRepository.getCurrentUser().toObservable().asFlow().first()
        // Only the four long-cardio types map to their own style; any other type, or none, falls
        // back to LongCardioBasic, so a user on GYM_BASIC gets LongCardioBasic.
        val style = when (user.settings?.trainingType) {
            TrainingType.LONG_CARDIO -> WorkoutStyle.GymStyle.LongCardio
            TrainingType.LONG_CARDIO_BASIC -> WorkoutStyle.GymStyle.LongCardioBasic
            TrainingType.LONG_CARDIO_BURN -> WorkoutStyle.GymStyle.LongCardioBurn
            TrainingType.LONG_CARDIO_HARDCORE -> WorkoutStyle.GymStyle.LongCardioHardcore
            else -> WorkoutStyle.GymStyle.LongCardioBasic
        }
        // The domain intensity sent to generation comes from the same REGULAR-defaulted setting
        // that selectedIntensity stores below, so the two match.
        val intensity = TrainingIntensity.toIntensityTypeDomainModel(
            user.settings?.trainingIntensity ?: TrainingIntensity.REGULAR,
        )

        // Null equipment throws IllegalArgumentException before generation, and a failed
        // generation rethrows through getOrThrow; both escape to the caller of createBaseState.
        val firstWorkoutGroup = workoutRepository.generateQuickWorkout(
            intensity,
            equipment ?: throw IllegalArgumentException("Equipment string is null. Should not be possible to hit this point"),
            style,
        ).first().getOrThrow()

        // trainingType holds the generated WorkoutDetail, whose id, display name and circuits feed
        // the state below.
        val trainingType = firstWorkoutGroup.workout
        // The selected type is derived from the resolved style rather than from the stored
        // setting, so it reflects the LongCardioBasic fallback when one was taken.
        val selectedTrainingType = TrainingType.styleToTrainingType(style)
        // A null settings or training intensity falls back to REGULAR.
        val selectedIntensity = user.settings?.trainingIntensity ?: TrainingIntensity.REGULAR
        // A null display name is shown as an empty string.
        val displayName = trainingType.displayName ?: ""
        // Each circuit becomes one preview through mapToWorkoutPathUiModel, in circuit order.
        val circuitPreviewModels = trainingType.circuits.map(::mapToWorkoutPathUiModel)
        // Type and intensity selection is always offered in a cardio session, whereas on the
        // default path shouldShowStartWorkoutButton decides.
        val cardioUiModel = CardioSessionWorkoutSelectionUiModel(
            selectedTrainingType = selectedTrainingType,
            selectedTrainingIntensity = selectedIntensity,
            displayName = displayName,
            circuitPreviewModels = circuitPreviewModels,
            showTrainingIntensityAndPlanSelection = true,
        )

        val displayPremiumRibbon = subscriptionRepository.hasSubscription()

        // The equipment is kept in the state so later cardio updates can regenerate with it.
        return WorkoutScreenState.Loaded.CardioSessionLoaded(
            workoutId = trainingType.id,
            equipment = equipment,
            showPremiumRibbon = displayPremiumRibbon,
            workoutSelectionUiModel = cardioUiModel,
        )
    }

    /**
     * Returns WorkoutScreenState.Loaded, Error is handled up in the call stack
     */
    private suspend fun createUpdatedCardioSessionStateModel(
        firstWorkoutQuick: WorkoutGroup,
        equipment: String,
        intensity: IntensityType,
        trainingType: TrainingType,
    ): WorkoutScreenState.Loaded.CardioSessionLoaded {
        // Builds the same CardioSessionLoaded shape as the base cardio path, but the type and
        // intensity come from the caller instead of the user's settings.
        val displayPremiumRibbon = subscriptionRepository.hasSubscription()
        // Converts the domain intensity back to the API TrainingIntensity held by the UI model,
        // reversing the conversion made in regenerateCardioSession.
        val selectedIntensity = TrainingIntensity.toTrainingIntensity(intensity)

        val trainingTypeDetail = firstWorkoutQuick.workout
        val displayName = trainingTypeDetail.displayName ?: ""
        val circuitPreviewModels = trainingTypeDetail.circuits.map(::mapToWorkoutPathUiModel)
        val cardioUiModel = CardioSessionWorkoutSelectionUiModel(
            selectedTrainingType = trainingType,
            selectedTrainingIntensity = selectedIntensity,
            displayName = displayName,
            circuitPreviewModels = circuitPreviewModels,
            showTrainingIntensityAndPlanSelection = true,
        )

        return WorkoutScreenState.Loaded.CardioSessionLoaded(
            workoutId = trainingTypeDetail.id,
            equipment = equipment,
            showPremiumRibbon = displayPremiumRibbon,
            workoutSelectionUiModel = cardioUiModel,
        )
    }

    /**
     * Returns WorkoutScreenState.Loaded, Error is handled up in the call stack
     */
    private suspend fun createUpdatedWorkoutStateModel(
        user: User,
        workout: WorkoutDetail,
        totalPathCompleted: Int,
        totalLengthPath: Int,
        selectedCustomGymBodyParts: List<String>,
        selectedCustomHomeBodyParts: List<String>,
    ): WorkoutScreenState.Loaded {
        // Every selection is re-derived from the user's settings, not from any previous state:
        // plan defaults to GYM, gym type to GYM_BASIC, home type to BODYWEIGHT_BASIC, intensity to
        // REGULAR. After an update, the user returned by updateUser therefore decides what the
        // screen shows.
        val selectedTrainingPlan: TrainingPlan = user.settings?.trainingPlan ?: TrainingPlan.GYM
        val selectedGymTrainingType: TrainingType = getTrainingTypeOrDefault(user)
        val selectedHomeTrainingType: TrainingType = getHomeTrainingTypeOrDefault(user)
        val selectedTrainingIntensity: TrainingIntensity =
            user.settings?.trainingIntensity ?: TrainingIntensity.REGULAR
        // A missing planned count becomes 0 here, whereas createBaseState uses 3 for the path
        // total.
        val totalWorkoutsPlanned: Int = user.settings?.workoutsNumberInPlanning ?: 0
        // createWorkoutSelectionUiModel derives the same selections again from the same user, so
        // the UI model and the state fields agree.
        val trainingPlanUiModels =
            createWorkoutSelectionUiModel(user, workout)
        // The workout number is read from preferences each time a state is built, not taken from
        // any previous state.
        val workoutNumber = shredAppSettings.nextWorkoutNumber

        val premiumRibbon = subscriptionRepository.hasSubscription()

        // The background colour is fixed. totalPathCompleted is stored as lastPathWorkoutNumber
        // and totalLengthPath as totalPathWorkouts.
        return WorkoutScreenState.Loaded.DefaultLoaded(
            backgroundRes = R.color.exercise_orange,
            user = user,
            workoutId = workout.id,
            workoutNumber = workoutNumber,
            selectedTrainingPlan = selectedTrainingPlan,
            selectedTrainingType = selectedGymTrainingType,
            selectedHomeTrainingType = selectedHomeTrainingType,
            selectedTrainingIntensity = selectedTrainingIntensity,
            totalNumberOfWorkouts = totalWorkoutsPlanned,
            displayPremiumRibbon = premiumRibbon,
            selectedCustomGymBodyPartsApiValues = selectedCustomGymBodyParts,
            selectedCustomHomeBodyPartsApiValues = selectedCustomHomeBodyParts,
            lastPathWorkoutNumber = totalPathCompleted,
            totalPathWorkouts = totalLengthPath,
            workoutSelectionUiModel = trainingPlanUiModels,
        )
    }

    /**
     * Builds the picker model for whichever plan is active. The circuits come from the given
     * workout and the selections come from the user.
     */
    private suspend fun createWorkoutSelectionUiModel(
        user: User,
        workout: WorkoutDetail,
    ): DefaultWorkoutSelectionUiModel {
        val selectedTrainingPlan: TrainingPlan = user.settings?.trainingPlan ?: TrainingPlan.GYM
        val selectedGymTrainingType: TrainingType = getTrainingTypeOrDefault(user)
        val selectedHomeTrainingType: TrainingType = getHomeTrainingTypeOrDefault(user)
        val selectedTrainingIntensity: TrainingIntensity =
            user.settings?.trainingIntensity ?: TrainingIntensity.REGULAR
        // Only the active plan's type is used: with any plan other than GYM the gym type is
        // ignored, and the home type drives both the display and the start-button check.
        val selectedTrainingType =
            if (selectedTrainingPlan == TrainingPlan.GYM) selectedGymTrainingType else selectedHomeTrainingType

        // The flag comes from shouldShowStartWorkoutButton, so it is false only for non-basic
        // types without an active subscription.
        val showTrainingIntensityAndPlanSelection: Boolean =
            shouldShowStartWorkoutButton(selectedTrainingType)
        val trainingDetail = workout
        val displayName = trainingDetail.displayName ?: ""
        val circuitPreviewModels = trainingDetail.circuits.map(::mapToWorkoutPathUiModel)

        return DefaultWorkoutSelectionUiModel(
            selectedTrainingPlan = selectedTrainingPlan,
            selectedTrainingType = selectedTrainingType,
            selectedTrainingIntensity = selectedTrainingIntensity,
            displayName = displayName,
            circuitPreviewModels = circuitPreviewModels,
            showTrainingIntensityAndPlanSelection = showTrainingIntensityAndPlanSelection,
        )
    }

    /**
     * The gym default GYM_BASIC is one of the two types for which shouldShowStartWorkoutButton
     * needs no subscription.
     */
    private fun getTrainingTypeOrDefault(user: User): TrainingType {
        return user.settings?.trainingType ?: TrainingType.GYM_BASIC
    }

    /**
     * The home default BODYWEIGHT_BASIC is the other type that never needs a subscription.
     */
    private fun getHomeTrainingTypeOrDefault(user: User): TrainingType {
        return user.settings?.homeTrainingType ?: TrainingType.BODYWEIGHT_BASIC
    }

    // Training type of the currently selected plan (gym or home)
    private fun getSelectedTrainingType(state: WorkoutScreenState.Loaded.DefaultLoaded): TrainingType {
        // This reads the state's own fields, whereas getTrainingTypeOrDefault and
        // getHomeTrainingTypeOrDefault read the user's settings.
        return if (state.selectedTrainingPlan == TrainingPlan.GYM) {
            state.selectedTrainingType
        } else {
            state.selectedHomeTrainingType
        }
    }

    /**
     * Uses the first emission of the path stream for the given argument. mapCatching keeps an
     * upstream failure as is and turns an exception from reading lastPathWorkoutNumber into a
     * failure. Callers in this class pass the user's planned workout count, or 3 when it is unset.
     */
    suspend fun getLastWorkoutPathNumber(workoutId: Int): kotlin.Result<Int> {
        return workoutPathRepository.getWorkoutPaths(workoutId).first()
            .mapCatching { it.lastPathWorkoutNumber }
    }

    private fun mapToWorkoutPathUiModel(circuit: WorkoutDetail.Circuit): CircuitPreviewUiModel {
        // Exercises come in circuit order (rounds in order), then are grouped by id in a linkedMapOf. Each group keeps
        // the details of its first occurrence, and groups stay in order of first appearance. Sets
        // are collected in position order. For example, A@1 "10", B@2 "12", A@3 "8" becomes A →
        // ["10", "8"] and B → ["12"]. An empty circuit gives no exercises.
        val exercisesByDomainId = circuit.exercises
            .fold(linkedMapOf<Int, Pair<WorkoutDetail.Circuit.CircuitRound.ExerciseDetail, MutableList<String>>>()) { acc, exercise ->
                acc.getOrPut(exercise.id) { exercise to mutableListOf() }
                    .second.add(exercise.set.value)
                // fold needs the same map returned at each step, because getOrPut above mutates it
                // in place.
                acc
            }

        // Each pair is destructured into the first-seen exercise detail and its collected set
        // values, which become the rep list.
        val exercises = exercisesByDomainId.values.map { (exercise, sets) ->
            uiModelFactory.buildExerciseOverview(
                exercise = exercise,
                repList = sets,
            )
        }

        // setsQuantity is copied from the circuit unchanged, regardless of how many set values
        // were collected above.
        return CircuitPreviewUiModel(
            exercises = exercises,
            circuitSetsQuantity = circuit.setsQuantity,
        )
    }

    /**
     * The two basic types always return true. Every other type returns true only with an active
     * subscription; without one the unlock button shows instead.
     */
    suspend fun shouldShowStartWorkoutButton(selectedTrainingType: TrainingType): Boolean {
        when (selectedTrainingType) {
            TrainingType.GYM_BASIC -> return true
            TrainingType.BODYWEIGHT_BASIC -> return true
            else -> {
                // The subscription is queried on every call and nothing is cached.
                val subscriptionActive = subscriptionRepository.hasSubscription()

                return when {
                    subscriptionActive -> true
                    else -> false
                }
            }
        }
    }

    suspend fun updateCardioSessionEquipmentSelected(
        currentState: WorkoutScreenState,
        selectedCardioEquipment: String,
    ): WorkoutScreenState {
        // Any state other than CardioSessionLoaded yields ErrorState without being logged.
        if (currentState !is WorkoutScreenState.Loaded.CardioSessionLoaded) {
            return WorkoutScreenState.ErrorState()
        }
        // Keeps the type and intensity selected in the current state and regenerates for the new
        // equipment.
        return regenerateCardioSession(currentState.copy(equipment = selectedCardioEquipment))
    }

    /**
     * Generates the cardio session's first workout again for the state's equipment, type and
     * intensity. A failed generation becomes ErrorState here rather than throwing.
     */
    private suspend fun regenerateCardioSession(
        state: WorkoutScreenState.Loaded.CardioSessionLoaded,
    ): WorkoutScreenState {
        // The stored API intensity and type are converted to the domain intensity and workout
        // style that generation expects, and the converted intensity is reused below.
        val intensity = TrainingIntensity.toIntensityTypeDomainModel(state.workoutSelectionUiModel.selectedTrainingIntensity)
        // Only the first emission counts, and a failed Result becomes ErrorState through
        // getOrNull.
        val newFirstWorkout = workoutRepository.generateQuickWorkout(
            intensity,
            state.equipment,
            TrainingType.toWorkoutStyle(state.workoutSelectionUiModel.selectedTrainingType),
        ).first().getOrNull() ?: return WorkoutScreenState.ErrorState()

        // The stored type is passed through so the rebuilt UI model keeps it selected; changing
        // equipment alone therefore keeps the same type and intensity.
        return createUpdatedCardioSessionStateModel(
            newFirstWorkout,
            state.equipment,
            intensity,
            state.workoutSelectionUiModel.selectedTrainingType,
        )
    }

    suspend fun updateCustomWorkoutSelected(
        currentState: WorkoutScreenState,
        selectedWorkoutBodyPartsApiValues: List<String>,
        selectedTrainingPlan: TrainingPlan,
    ): WorkoutScreenState {
        // Custom body parts exist only on the default state, and any other state gives ErrorState
        // without logging.
        if (currentState !is WorkoutScreenState.Loaded.DefaultLoaded) {
            return WorkoutScreenState.ErrorState()
        }
        // The chosen plan is persisted before anything else and the user is re-read. If settings
        // are null, the user is sent with null settings.
        val updatedUser = updateUser(
            user = currentState.user.copy(settings = currentState.user.settings?.copy(
                trainingPlan = selectedTrainingPlan
            ))
        )
        // A failure yields ErrorState; on success the result is the state's lastPathWorkoutNumber
        // below.
        val pathNumberCompleted =
            getLastWorkoutPathNumber(currentState.user.settings?.workoutsNumberInPlanning ?: 3)
        if (pathNumberCompleted.isFailure) {
            return WorkoutScreenState.ErrorState()
        }
        // Body parts go only into the list for the chosen plan, and the other plan's list stays as
        // it was. totalPathWorkouts is taken from preferences here, whereas createBaseState uses
        // the user's planned count.
        val updatedCurrentState = if (selectedTrainingPlan == TrainingPlan.GYM) {
            currentState.copy(
                user = updatedUser,
                selectedTrainingPlan = selectedTrainingPlan,
                selectedCustomGymBodyPartsApiValues = selectedWorkoutBodyPartsApiValues,
                lastPathWorkoutNumber = pathNumberCompleted.getOrThrow(),
                totalPathWorkouts = shredAppSettings.totalWorkoutPathWorkouts
            )
        } else {
            currentState.copy(
                user = updatedUser,
                selectedTrainingPlan = selectedTrainingPlan,
                selectedCustomHomeBodyPartsApiValues = selectedWorkoutBodyPartsApiValues,
                lastPathWorkoutNumber = pathNumberCompleted.getOrThrow(),
                totalPathWorkouts = shredAppSettings.totalWorkoutPathWorkouts
            )
        }

        // supervisorScope returns only after its async child finishes, so the Deferred passed on
        // is already complete. Generation uses the state's intensity and the plan just chosen.
        val firstWorkoutDeferred = supervisorScope {
            async {
                workoutRepository.generateCustomWorkout(
                    TrainingIntensity.toIntensityTypeDomainModel(updatedCurrentState.selectedTrainingIntensity),
                    updatedCurrentState.selectedTrainingPlan,
                    selectedWorkoutBodyPartsApiValues,
                ).first()
            }
        }

        // The rebuilt state takes its selections from updatedUser, while its body-part lists and
        // path counts come from updatedCurrentState.
        return updateWorkoutStateModels(
            updatedCurrentState,
            firstWorkoutDeferred,
        )
    }

    /**
     * The update stream is collected to completion before the user is re-read, so the fetch
     * happens after the write. An error from either stream is thrown to the caller rather than
     * turned into ErrorState.
     */
    private suspend fun updateUser(user: User): User {
        userRepository.updateMe(user).toObservable<User>().asFlow().collect()
        return userRepository.getCurrentUser().toObservable().asFlow().first()
    }

    suspend fun updateUserSelectedTrainingIntensity(
        currentState: WorkoutScreenState,
        intensityTypeString: String,
    ): WorkoutScreenState {
        // Dispatches on the state's subtype; any other state is logged and replaced by ErrorState.
        val newState = when (currentState) {
            is WorkoutScreenState.Loaded.DefaultLoaded ->
                handleUpdateUserSelectedTrainingIntensityDefaultLoaded(
                    currentState,
                    intensityTypeString,
                )

            is WorkoutScreenState.Loaded.CardioSessionLoaded ->
                handleUpdateUserSelectedTrainingIntensityCardioSessionLoaded(
                    currentState,
                    intensityTypeString,
                )

            else -> {
                logInvalidState(currentState)
                WorkoutScreenState.ErrorState()
            }
        }
        return newState
    }

    private suspend fun handleUpdateUserSelectedTrainingIntensityCardioSessionLoaded(
        currentState: WorkoutScreenState.Loaded.CardioSessionLoaded,
        intensityString: String,
    ): WorkoutScreenState {
        val newTrainingIntensity = TrainingIntensity.fromString(intensityString)
        // Only the UI model changes and nothing is saved to the user; the session is regenerated
        // with the new intensity and the same equipment and type.
        val updatedCurrentState = currentState.copy(
            workoutSelectionUiModel = currentState.workoutSelectionUiModel.copy(
                selectedTrainingIntensity = newTrainingIntensity,
            )
        )
        return regenerateCardioSession(updatedCurrentState)
    }

    private suspend fun handleUpdateUserSelectedTrainingIntensityDefaultLoaded(
        currentState: WorkoutScreenState.Loaded.DefaultLoaded,
        intensityString: String,
    ): WorkoutScreenState {
        val newTrainingIntensity = TrainingIntensity.fromString(intensityString)
        // The new intensity is saved before anything is generated, so it stays saved even if a
        // later step returns ErrorState.
        val updatedUser = updateUser(
            user = currentState.user.copy(settings = currentState.user.settings?.copy(
                trainingIntensity = newTrainingIntensity
            ))
        )
        // Only a failure here is checked; the value itself is not used, and the state keeps its
        // existing lastPathWorkoutNumber.
        val pathNumberCompleted =
            getLastWorkoutPathNumber(currentState.user.settings?.workoutsNumberInPlanning ?: 3)
        if (pathNumberCompleted.isFailure) {
            return WorkoutScreenState.ErrorState()
        }
        // workoutNumber is refreshed from preferences here, and createUpdatedWorkoutStateModel
        // reads it again when building the state.
        val updatedCurrentState = currentState.copy(
            user = updatedUser,
            workoutNumber = shredAppSettings.nextWorkoutNumber,
            selectedTrainingIntensity = newTrainingIntensity,
        )

        // The active plan's custom body parts decide whether a custom workout is tried first.
        val bodyPartsToGenerate =
            if (updatedCurrentState.selectedTrainingPlan == TrainingPlan.GYM) {
                updatedCurrentState.selectedCustomGymBodyPartsApiValues
            } else {
                updatedCurrentState.selectedCustomHomeBodyPartsApiValues
            }
        // With body parts selected on the active plan, a custom workout is generated first; if its
        // Result fails, the flag turns false and a standard workout for the selected type is
        // generated instead. With an empty list, only the standard workout is generated.
        var customWorkoutSelectedInTheTrainingPlan = bodyPartsToGenerate.isNotEmpty()
        // coroutineScope waits for its async child, so the Deferred is complete when returned, and
        // an exception thrown inside the child propagates out of this method.
        val deferredWorkoutModels = coroutineScope {
            async {
                val intensity = TrainingIntensity.toIntensityTypeDomainModel(newTrainingIntensity)
                if (customWorkoutSelectedInTheTrainingPlan) {
                    val customWorkout = workoutRepository.generateCustomWorkout(
                        intensity,
                        updatedCurrentState.selectedTrainingPlan,
                        bodyPartsToGenerate,
                    ).first()
                    customWorkoutSelectedInTheTrainingPlan = customWorkout.isSuccess
                    if (customWorkoutSelectedInTheTrainingPlan) return@async customWorkout
                }
                // The fallback style follows the active plan's type as stored in the updated
                // state.
                workoutRepository.generateWorkout(
                    intensity,
                    TrainingType.toWorkoutStyle(getSelectedTrainingType(updatedCurrentState)),
                ).first()
            }
        }

        return updateWorkoutStateModels(updatedCurrentState, deferredWorkoutModels)
    }

    suspend fun updateUserSelectedTrainingStyle(
        currentState: WorkoutScreenState,
        trainingStyleNameString: String,
    ): WorkoutScreenState {
        // Same dispatch as for intensity: default and cardio states have their own handlers, and
        // anything else is logged and becomes ErrorState.
        val newState = when (currentState) {
            is WorkoutScreenState.Loaded.DefaultLoaded ->
                handleUserSelectedTrainingStyleDefaultLoaded(currentState,
                    trainingStyleNameString)

            is WorkoutScreenState.Loaded.CardioSessionLoaded ->
                handleUserSelectedTrainingStyleCardioSessionLoaded(currentState,
                    trainingStyleNameString)

            else -> {
                logInvalidState(currentState)
                WorkoutScreenState.ErrorState()
            }
        }
        return newState
    }

    private suspend fun handleUserSelectedTrainingStyleCardioSessionLoaded(
        currentState: WorkoutScreenState.Loaded.CardioSessionLoaded,
        trainingStyleNameString: String,
    ): WorkoutScreenState {
        val newTrainingType = TrainingType.fromString(trainingStyleNameString)
        // Only the UI model's type changes. regenerateCardioSession turns it into a style, keeping
        // the state's equipment and intensity.
        val updatedCurrentState = currentState.copy(
            workoutSelectionUiModel = currentState.workoutSelectionUiModel.copy(
                selectedTrainingType = newTrainingType,
            )
        )
        return regenerateCardioSession(updatedCurrentState)
    }

    private suspend fun handleUserSelectedTrainingStyleDefaultLoaded(
        currentState: WorkoutScreenState.Loaded.DefaultLoaded,
        trainingStyleNameString: String,
    ): WorkoutScreenState {
        val newTrainingType = TrainingType.fromString(trainingStyleNameString)
        // The new type is saved into the field that matches the user's stored plan, with a missing
        // plan treated as GYM. With null settings, the user is sent with null settings.
        val updatedUser = updateUser(
            user = currentState.user.copy(settings = currentState.user.settings?.run {
                val trainingPlanSettings = trainingPlan ?: TrainingPlan.GYM
                if (trainingPlanSettings == TrainingPlan.GYM) {
                    copy(trainingType = newTrainingType)
                } else {
                    copy(homeTrainingType = newTrainingType)
                }
            })
        )
        val pathNumberCompleted =
            getLastWorkoutPathNumber(currentState.user.settings?.workoutsNumberInPlanning ?: 3)
        if (pathNumberCompleted.isFailure) {
            return WorkoutScreenState.ErrorState()
        }
        // The state field that changes follows the state's selected plan, in line with the
        // settings change above.
        val updatedCurrentState = if (currentState.selectedTrainingPlan == TrainingPlan.GYM) {
            currentState.copy(
                user = updatedUser,
                workoutNumber = shredAppSettings.nextWorkoutNumber,
                selectedTrainingType = newTrainingType,
            )
        } else {
            currentState.copy(
                user = updatedUser,
                workoutNumber = shredAppSettings.nextWorkoutNumber,
                selectedHomeTrainingType = newTrainingType,
            )
        }

        val bodyPartsToGenerate =
            if (updatedCurrentState.selectedTrainingPlan == TrainingPlan.GYM) {
                updatedCurrentState.selectedCustomGymBodyPartsApiValues
            } else {
                updatedCurrentState.selectedCustomHomeBodyPartsApiValues
            }
        var customWorkoutSelectedInTheTrainingPlan = bodyPartsToGenerate.isNotEmpty()
        val deferredWorkoutModels = coroutineScope {
            async {
                val intensity =
                    TrainingIntensity.toIntensityTypeDomainModel(updatedCurrentState.selectedTrainingIntensity)
                if (customWorkoutSelectedInTheTrainingPlan) {
                    val customWorkout = workoutRepository.generateCustomWorkout(
                        intensity,
                        updatedCurrentState.selectedTrainingPlan,
                        bodyPartsToGenerate,
                    ).first()
                    customWorkoutSelectedInTheTrainingPlan = customWorkout.isSuccess
                    if (customWorkoutSelectedInTheTrainingPlan) return@async customWorkout
                }
                // The fallback uses the new type directly rather than reading it back from the
                // state.
                workoutRepository.generateWorkout(
                    intensity,
                    TrainingType.toWorkoutStyle(newTrainingType),
                ).first()
            }
        }

        return updateWorkoutStateModels(updatedCurrentState, deferredWorkoutModels)
    }

    suspend fun updateUserSelectedTrainingPlan(
        currentState: WorkoutScreenState,
        selectedTrainingPlan: TrainingPlan,
    ): WorkoutScreenState {
        // A wrong state is logged here before ErrorState is returned, whereas
        // updateCustomWorkoutSelected returns ErrorState without logging.
        if (currentState !is WorkoutScreenState.Loaded.DefaultLoaded) {
            logInvalidState(currentState)
            return WorkoutScreenState.ErrorState()
        }
        val updatedUser = updateUser(
            user = currentState.user.copy(settings = currentState.user.settings?.copy(
                trainingPlan = selectedTrainingPlan
            ))
        )
        val pathNumberCompleted =
            getLastWorkoutPathNumber(currentState.user.settings?.workoutsNumberInPlanning ?: 3)
        if (pathNumberCompleted.isFailure) {
            return WorkoutScreenState.ErrorState()
        }
        val updatedCurrentState = currentState.copy(
            user = updatedUser,
            workoutNumber = shredAppSettings.nextWorkoutNumber,
            selectedTrainingPlan = selectedTrainingPlan,
        )

        // The type comes from the re-read user with the usual defaults, so the fallback workout
        // matches the type the rebuilt state will show.
        val useTrainingType = if (selectedTrainingPlan == TrainingPlan.GYM) {
            getTrainingTypeOrDefault(updatedCurrentState.user)
        } else {
            getHomeTrainingTypeOrDefault(updatedCurrentState.user)
        }

        // Each plan keeps its own custom body parts, so switching to a plan that has a saved list
        // tries a custom workout for that list first.
        val bodyPartsToGenerate =
            if (selectedTrainingPlan == TrainingPlan.GYM) {
                updatedCurrentState.selectedCustomGymBodyPartsApiValues
            } else {
                updatedCurrentState.selectedCustomHomeBodyPartsApiValues
            }
        var customWorkoutSelectedInTheTrainingPlan = bodyPartsToGenerate.isNotEmpty()
        val deferredWorkoutModels = coroutineScope {
            async {
                val intensity =
                    TrainingIntensity.toIntensityTypeDomainModel(updatedCurrentState.selectedTrainingIntensity)
                if (customWorkoutSelectedInTheTrainingPlan) {
                    val customWorkout = workoutRepository.generateCustomWorkout(
                        intensity,
                        selectedTrainingPlan,
                        bodyPartsToGenerate,
                    ).first()
                    customWorkoutSelectedInTheTrainingPlan = customWorkout.isSuccess
                    if (customWorkoutSelectedInTheTrainingPlan) return@async customWorkout
                }
                workoutRepository.generateWorkout(
                    intensity,
                    TrainingType.toWorkoutStyle(useTrainingType),
                ).first()
            }
        }

        return updateWorkoutStateModels(updatedCurrentState, deferredWorkoutModels)
    }

    private suspend fun updateWorkoutStateModels(
        updatedCurrentState: WorkoutScreenState.Loaded.DefaultLoaded,
        firstWorkoutDeferred: Deferred<kotlin.Result<WorkoutGroup>>,
    ): WorkoutScreenState {
        // A failed generation Result, or any exception thrown while building the state, becomes
        // ErrorState. On success, the body-part lists and path counts of updatedCurrentState carry
        // over while the selections come from its user.
        return firstWorkoutDeferred.await()
            .mapCatching { firstWorkoutQuick -> firstWorkoutQuick.workout }
            .mapCatching { workout ->
                Triple(updatedCurrentState.user, workout, updatedCurrentState.lastPathWorkoutNumber)
            }
            .mapCatching { (user, workout, lastPathWorkoutNumber) ->
                createUpdatedWorkoutStateModel(
                    user,
                    workout,
                    lastPathWorkoutNumber,
                    updatedCurrentState.totalPathWorkouts,
                    updatedCurrentState.selectedCustomGymBodyPartsApiValues,
                    updatedCurrentState.selectedCustomHomeBodyPartsApiValues,
                )
            }
            .getOrElse { WorkoutScreenState.ErrorState() }
    }

    /**
     * Reports the unexpected state through showError, with a null second argument, instead of
     * throwing, so the calling method can still return ErrorState.
     */
    private fun logInvalidState(currentState: WorkoutScreenState) {
        errorLoggerService.showError(
            IllegalStateException("Workout Selection State of $currentState invalid"),
            null,
        )
    }
}
