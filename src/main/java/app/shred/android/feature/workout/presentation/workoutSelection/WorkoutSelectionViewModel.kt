/*
 * Drives the workout selection screen. Each WorkoutSelectionEvent arriving in onActionReceived
 * goes to a handler that asks WorkoutSelectionStateManager for a new WorkoutScreenState, may send
 * a WorkoutSelectionEffect, and then stores that state. Loaded states come in two shapes,
 * DefaultLoaded for gym or home plans and CardioSessionLoaded for cardio, and several handlers
 * pick their effect by matching on the shape the state manager returned. The style and intensity
 * option lists are built here from string resources and enum ids, keyed by training plan or by the
 * cardio variant. Selection changes run in a supervised child job so a newer selection cancels an
 * unfinished older one, while init, start and navigation events run directly in the caller's
 * coroutine.
 */
package app.shred.android.feature.workout.presentation.workoutSelection

import androidx.lifecycle.viewModelScope
import app.shred.android.R
import app.shred.android.data.api.enums.CardioStyle
import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.repository.UserRepository
import app.shred.android.feature.workout.data.WorkoutStatusEntity
import app.shred.android.feature.workout.domain.WorkoutParams
import app.shred.android.feature.workout.presentation.CustomWorkoutArgs
import app.shred.android.feature.workout.presentation.selection.WorkoutScreenState
import app.shred.android.feature.workout.presentation.selection.WorkoutSelectionContext
import app.shred.android.feature.workout.presentation.selection.WorkoutSelectionEffect
import app.shred.android.feature.workout.presentation.selection.WorkoutSelectionEvent
import app.shred.android.feature.workout.presentation.selection.WorkoutSelectionStateManager
import app.shred.android.model.Gender
import app.shred.android.model.SelectableGroupItem
import app.shred.android.preferences.PreferenceStore
import app.shred.model.tracking.WorkoutRepository
import app.state.viewmodel.BaseStateViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Keeps no screen data of its own beyond the customization job; every handler reads the current
 * state from the base class, passes it to stateManager and writes back whatever comes out, so the
 * state manager alone decides the next state.
 */
class WorkoutSelectionViewModel(
    private val workoutCustomizationProvider: WorkoutSelectionContext,
    private val shredAppSettings: PreferenceStore,
    private val userRepository: UserRepository,
    private val workoutRepository: WorkoutRepository,
    private val stateManager: WorkoutSelectionStateManager,
) : BaseStateViewModel<WorkoutScreenState, WorkoutSelectionEvent, WorkoutSelectionEffect>(
    initialState = WorkoutScreenState.Initial
) {

    /**
     * Passed as styleRowNum when the cardio style options are sent, in place of
     * defaultStyleRowNum; the cardio style list built by getCardioStyleItems has four entries.
     */
    val cardioStyleRowNum = 2
    /**
     * Passed as styleRowNum with the gym or home style lists from getTypeItems, each of which has
     * seven entries.
     */
    val defaultStyleRowNum = 3

    /**
     * A SupervisorJob whose parent is the viewModelScope job, so clearing the view model cancels
     * every customization job, while a failure in one child cancels neither its siblings nor the
     * scope.
     */
    private val customizationJobs: CompletableJob = SupervisorJob(viewModelScope.coroutineContext.job)

    // Cancels any running customization job before launching the new one.
    fun launchWorkoutCustomizationJob(block: suspend () -> Unit) {
        // Cancellation is cooperative, so a cancelled block may keep running until its next
        // suspension point; its later updateState or sendEffect calls can still land after the new
        // block has started.
        customizationJobs.children.forEach { it.cancel(null) }
        // Launching with customizationJobs as the context makes the new coroutine a child of the
        // supervisor, which is what lets the next call find it in children and cancel it.
        viewModelScope.launch(customizationJobs) {
            block()
        }
    }

    /**
     * Builds the first state for the screen from the workout id and optional custom arguments,
     * tells the view which option lists to show, and only then stores the state, so the effect is
     * sent before the state holds the loaded data.
     */
    suspend fun handleOnInit(initialWorkoutId: Int, customWorkoutArgs: CustomWorkoutArgs?) {

        // The state manager decides the variant; for example an interrupted session can come back
        // as ResumeWorkout instead of a loaded state.
        val currentState = stateManager.createBaseState(
            workoutId = initialWorkoutId,
            customWorkoutArgs = customWorkoutArgs
        )

        // The when covers every WorkoutScreenState variant, so adding a new variant forces a
        // decision here and in the other handlers that match the same way.
        when (currentState) {
            is WorkoutScreenState.ErrorState -> {
            }

            is WorkoutScreenState.Loaded.DefaultLoaded -> {
                // When the user has no settings, both lists fall back to the GYM plan, so a user
                // without settings sees the gym styles and intensities.
                sendEffect(
                    WorkoutSelectionEffect.UpdateSelectableStyleAndIntensityOptions(
                        accentColorRes = currentState.backgroundRes,
                        styleRowNum = defaultStyleRowNum,
                        styles = getTypeItems(currentState.user.settings?.trainingPlan ?: TrainingPlan.GYM),
                        intensities = getIntensityItems(currentState.user.settings?.trainingPlan ?: TrainingPlan.GYM),
                        shouldDisplaySubscriptionScreen = currentState.shouldDisplaySubscriptionScreen
                    )
                )
            }

            is WorkoutScreenState.Loaded.CardioSessionLoaded -> {
                // Cardio sessions ignore the training plan: the cardio style and intensity lists
                // are fixed and use the narrower row count.
                sendEffect(
                    WorkoutSelectionEffect.UpdateSelectableStyleAndIntensityOptions(
                        accentColorRes = currentState.accentColor,
                        styleRowNum = cardioStyleRowNum,
                        styles = getCardioStyleItems(),
                        intensities = getCardioIntensityItems(),
                        shouldDisplaySubscriptionScreen = currentState.shouldDisplaySubscriptionScreen
                    )
                )
            }

            is WorkoutScreenState.ResumeWorkout -> {
                // Forwards the saved position (circuit, exercise, set and last change time)
                // unchanged so the view can reopen the session where it stopped.
                sendEffect(
                    WorkoutSelectionEffect.ResumeWorkoutSession(
                        workoutId = currentState.workoutId,
                        workoutStyle = currentState.workoutStyle,
                        workoutStatus = currentState.workoutStatus,
                        circuitIndex = currentState.circuitIndex,
                        lastCompletedExerciseIndex = currentState.lastCompletedExerciseIndex,
                        setIndex = currentState.setIndex,
                        lastChangedTimeMillis = currentState.lastChangedTimeMillis
                    )
                )
            }

            // No effect for Initial or ErrorState; the state is still stored below, so an
            // ErrorState returned by the state manager replaces whatever was shown.
            WorkoutScreenState.Initial -> {

            }
        }
        // Runs for every variant, after any effect has been sent.
        updateState {
            currentState
        }
    }

    /**
     * Called from a customization job when the user switches between gym and home; the new option
     * lists are pushed to the view because the styles and intensity descriptions differ per plan.
     */
    suspend fun handleOnTrainingPlanSelected(newPlan: TrainingPlan) {

        // Takes the state as it is at this moment; if an older customization job has not yet
        // written its result, this update starts from the earlier state.
        val newState = stateManager.updateUserSelectedTrainingPlan(state, newPlan)
        // A ResumeWorkout result sends no effect here, unlike handleOnInit, but is still stored.
        when (newState) {
            is WorkoutScreenState.ErrorState -> {

            }

            is WorkoutScreenState.Loaded.DefaultLoaded -> {
                // The lists are chosen from the plan stored in the user's settings on the new
                // state, not from newPlan directly, with GYM as the fallback when settings are
                // missing.
                sendEffect(
                    WorkoutSelectionEffect.UpdateSelectableStyleAndIntensityOptions(
                        accentColorRes = newState.backgroundRes,
                        styleRowNum = defaultStyleRowNum,
                        styles = getTypeItems(newState.user.settings?.trainingPlan ?: TrainingPlan.GYM),
                        intensities = getIntensityItems(newState.user.settings?.trainingPlan ?: TrainingPlan.GYM),
                        shouldDisplaySubscriptionScreen = newState.shouldDisplaySubscriptionScreen
                    )
                )
            }

            is WorkoutScreenState.Loaded.CardioSessionLoaded -> {
                // Same cardio option push as in handleOnInit.
                sendEffect(
                    WorkoutSelectionEffect.UpdateSelectableStyleAndIntensityOptions(
                        accentColorRes = newState.accentColor,
                        styleRowNum = cardioStyleRowNum,
                        styles = getCardioStyleItems(),
                        intensities = getCardioIntensityItems(),
                        shouldDisplaySubscriptionScreen = newState.shouldDisplaySubscriptionScreen
                    )
                )
            }

            WorkoutScreenState.Initial -> {

            }

            is WorkoutScreenState.ResumeWorkout -> {
            }
        }
        // Stored even for ErrorState and ResumeWorkout, so the view may switch away from the
        // loaded screen.
        updateState {
            newState
        }
    }

    /**
     * Style changes only replace the state; no option lists are resent, since the set of choices
     * does not change with the selected style.
     */
    suspend fun handleOnStyleSelected(styleId: String) {
        val newState = stateManager.updateUserSelectedTrainingStyle(state, styleId)
        updateState {
            newState
        }
    }

    /**
     * Same pattern as handleOnStyleSelected, for the intensity choice.
     */
    suspend fun handleOnIntensitySelected(intensityId: String) {
        val newState = stateManager.updateUserSelectedTrainingIntensity(state, intensityId)
        updateState {
            newState
        }
    }

    /**
     * Applies the body parts chosen on the custom workout screen for the given plan and refreshes
     * the option lists when the result is a default loaded state.
     */
    suspend fun handleOnCustomWorkoutSelected(
        bodyPartIds: List<String>,
        trainingPlan: TrainingPlan
    ) {
        val newState = stateManager.updateCustomWorkoutSelected(state, bodyPartIds, trainingPlan)
        // A CardioSessionLoaded result sends no effect here, though it is still stored.
        when (newState) {
            is WorkoutScreenState.ErrorState -> {

            }

            is WorkoutScreenState.Loaded.DefaultLoaded -> {
                // Resends the gym or home lists because the custom selection can carry a different
                // plan from the one shown before.
                sendEffect(
                    WorkoutSelectionEffect.UpdateSelectableStyleAndIntensityOptions(
                        accentColorRes = newState.backgroundRes,
                        styleRowNum = defaultStyleRowNum,
                        styles = getTypeItems(newState.user.settings?.trainingPlan ?: TrainingPlan.GYM),
                        intensities = getIntensityItems(newState.user.settings?.trainingPlan ?: TrainingPlan.GYM),
                        shouldDisplaySubscriptionScreen = newState.shouldDisplaySubscriptionScreen
                    )
                )
            }

            is WorkoutScreenState.Loaded.CardioSessionLoaded -> {

            }

            WorkoutScreenState.Initial -> {

            }

            is WorkoutScreenState.ResumeWorkout -> {
            }
        }
        // Stored for every variant, including ErrorState.
        updateState {
            newState
        }
    }

    /**
     * Overload that takes a title string and updates the cardio equipment choice; it is the
     * handler for OnCardioEquipmentSelected, not for body part selection.
     */
    suspend fun handleOnCustomWorkoutSelected(newTitle: String) {

        // Only the state changes; no options are resent for an equipment change.
        val newState = stateManager.updateCardioSessionEquipmentSelected(state, newTitle)
        updateState {
            newState
        }
    }

    /**
     * Records the user's last workout as interrupted and partially completed before a new one
     * starts, using the progress kept in preferences. It needs userId to be set, since the !!
     * throws NullPointerException otherwise.
     */
    suspend fun handleCheckingUserWorkoutInProgressAndCancel() {
        // mapCatching keeps a failure in the result, and getOrNull turns a failed fetch or a
        // missing lastWorkout into null, in which case nothing is recorded and the start goes
        // ahead.
        val lastWorkoutSummary = userRepository.fetchUserSummary(shredAppSettings.userId!!)
            .mapCatching { it.lastWorkout }
            .getOrNull()

        // Each progress field falls back to false or 0 when workoutProgress is null, so a report
        // is still sent with zeroed positions.
        if (lastWorkoutSummary != null) {
            // The argument-less collect suspends until the returned flow completes and discards
            // its values, so handleOnStartWorkoutClick does not send navigation until this flow
            // finishes; lastChangedAtSeconds is milliseconds divided by 1000 with integer
            // division, so 12,345 ms becomes "12".
            workoutRepository.observeWorkoutResult(
                WorkoutParams(
                    completedMainWorkout = shredAppSettings.workoutProgress?.isBaseWorkoutCompleted == true,
                    completedCardioWorkout = shredAppSettings.workoutProgress?.isCardioWorkoutCompleted == true,
                    completedHiitWorkout = shredAppSettings.workoutProgress?.isMuscleWorkoutCompleted == true,
                    workoutId = shredAppSettings.workoutProgress?.baseWorkoutId ?: 0,
                    durationInMinutes = shredAppSettings.workoutProgress?.baseWorkoutDurationInMinutes
                        ?: 0,
                    isInterrupted = true,
                    setIndex = shredAppSettings.workoutProgress?.setIndex ?: 0,
                    circuitIndex = shredAppSettings.workoutProgress?.circuitIndex ?: 0,
                    circuitExerciseIndex = shredAppSettings.workoutProgress?.circuitExerciseIndex
                        ?: 0,
                    lastChangedAtSeconds = Calendar.getInstance().timeInMillis.div(1000)
                        .toString(),
                    lastPathWorkoutNumber = shredAppSettings.lastPathWorkoutNumber,
                    workoutStatus = WorkoutStatusEntity.PartiallyCompleted
                )

            ).collect()
        }
    }

    /**
     * Runs inline from OnFirstButtonClicked, not in a customization job, so a pending style or
     * intensity change is not cancelled by it.
     */
    suspend fun handleOnStartWorkoutClick() {
        // Must finish before navigation, so the interrupted-workout record is written before the
        // new session screen opens.
        handleCheckingUserWorkoutInProgressAndCancel()
        // Shadowing state with a local copy fixes the snapshot read after the async check above
        // and lets the when branches smart-cast it.
        when (val state = state) {
            is WorkoutScreenState.Loaded.CardioSessionLoaded -> {

                // For cardio, the style comes from the selected training type held in the UI model
                // rather than from a plan-specific field.
                val workoutId = state.workoutId
                val workoutType = state.workoutSelectionUiModel.selectedTrainingType
                // TrainingType.toWorkoutStyle maps the selected type to the style the session
                // screen expects.
                val workoutStyle = TrainingType.toWorkoutStyle(
                    type = workoutType
                )

                // Navigation carries only the workout id and style; the other selections travel in
                // whatever the session screen loads by itself.
                sendEffect(
                    WorkoutSelectionEffect.NavigateToWorkoutSessionScreen(
                        workoutId = workoutId,
                        workoutStyle = workoutStyle
                    )
                )
            }

            is WorkoutScreenState.Loaded.DefaultLoaded -> {

                // Gym and home keep separate style selections, and the plan currently chosen
                // decides which one is used.
                val workoutId = state.workoutId

                // The when must stay exhaustive over TrainingPlan; a new plan will not compile
                // until it gets a branch here.
                val workoutStyle = when (state.selectedTrainingPlan) {
                    // GYM reads selectedTrainingType.
                    TrainingPlan.GYM -> TrainingType.toWorkoutStyle(
                        type = state.selectedTrainingType
                    )

                    // HOME reads selectedHomeTrainingType.
                    TrainingPlan.HOME -> TrainingType.toWorkoutStyle(
                        type = state.selectedHomeTrainingType
                    )
                }

                // Same navigation effect as the cardio branch, differing only in how the style was
                // picked.
                sendEffect(
                    WorkoutSelectionEffect.NavigateToWorkoutSessionScreen(
                        workoutId = workoutId,
                        workoutStyle = workoutStyle
                    )
                )
            }

            is WorkoutScreenState.ResumeWorkout -> {
                // error throws IllegalStateException, which leaves onActionReceived without
                // sending any effect; the same holds for Initial and ErrorState below.
                error("Starting workout in invalid state $state")

            }

            WorkoutScreenState.Initial -> {
                error("Starting workout in invalid state $state")
            }

            is WorkoutScreenState.ErrorState -> {
                error("Starting workout in invalid state $state")
            }
        }
    }

    /**
     * Builds the style choices for a plan: seven entries for GYM and seven for HOME, each pairing
     * a TrainingType id with a title and description.
     */
    fun getTypeItems(plan: TrainingPlan): java.util.ArrayList<SelectableGroupItem> {
        // Strings are resolved on every call through the context held by
        // workoutCustomizationProvider, so they follow that context's current configuration.
        val context = workoutCustomizationProvider.context
        return when (plan) {
            // The order of entries here is the order sent to the view.
            TrainingPlan.GYM -> arrayListOf(
                SelectableGroupItem(
                    id = TrainingType.GYM_BASIC.value(),
                    title = context.getString(R.string.choose_style_basic),
                    about = context.getString(R.string.choose_style_basic_desc)
                ),
                SelectableGroupItem(
                    id = TrainingType.GYM_STANDARD.value(),
                    title = context.getString(R.string.choose_style_classic),
                    about = context.getString(R.string.choose_style_classic_desc)
                ),
                SelectableGroupItem(
                    id = TrainingType.GYM_ATHLETE.value(),
                    title = context.getString(R.string.choose_style_athlete),
                    about = context.getString(R.string.choose_style_athlete_desc)
                ),
                SelectableGroupItem(
                    id = TrainingType.LEAN_X.value(),
                    title = context.getString(R.string.choose_style_leanx),
                    about = context.getString(R.string.choose_style_leanx_desc)
                ),
                SelectableGroupItem(
                    id = TrainingType.CROSS_TRAIN.value(),
                    title = context.getString(R.string.choose_style_cross_shred),
                    about = context.getString(R.string.choose_style_cross_shred_desc)
                ),
                SelectableGroupItem(
                    id = TrainingType.TONE.value(),
                    title = context.getString(R.string.choose_style_tone),
                    about = context.getString(R.string.choose_style_style_tone_desc)
                ),
                SelectableGroupItem(
                    id = TrainingType.BULK_SHRED.value(),
                    title = context.getString(R.string.choose_style_bulk),
                    about = context.getString(R.string.choose_style_style_bulk_desc)
                ),
            )

            // Home styles use the bodyweight TrainingType ids, so a selected id differs from any
            // gym id even where the title string is shared.
            TrainingPlan.HOME -> arrayListOf(
                SelectableGroupItem(
                    id = TrainingType.BODYWEIGHT_BASIC.value(),
                    title = context.getString(R.string.choose_style_basic),
                    about = context.getString(R.string.choose_style_basic_desc)
                ),
                SelectableGroupItem(
                    id = TrainingType.BODYWEIGHT_CLASSIC.value(),
                    title = context.getString(R.string.choose_style_bodyweight_classic),
                    about = context.getString(R.string.choose_style_bodyweight_classic_desc)
                ),
                SelectableGroupItem(
                    id = TrainingType.BODYWEIGHT_ATHLETE.value(),
                    title = context.getString(R.string.choose_style_bodyweight_athlete),
                    about = context.getString(R.string.choose_style_bodyweight_athlete_desc)
                ),
                SelectableGroupItem(
                    id = TrainingType.BODYWEIGHT_BAND.value(),
                    title = context.getString(R.string.choose_style_bodyweight_band),
                    about = context.getString(R.string.choose_style_bodyweight_band_desc)
                ),
                SelectableGroupItem(
                    id = TrainingType.BODYWEIGHT_KETTLE.value(),
                    title = context.getString(R.string.choose_style_bodyweight_kettle),
                    about = context.getString(R.string.choose_style_bodyweight_kettle_desc)
                ),
                SelectableGroupItem(
                    id = TrainingType.BODYWEIGHT_DUMBBELL.value(),
                    title = context.getString(R.string.choose_style_bodyweight_dumbbell),
                    about = context.getString(R.string.choose_style_style_bodyweight_kettle_desc)
                ),
                SelectableGroupItem(
                    id = TrainingType.BODYWEIGHT_LEAN_X.value(),
                    title = context.getString(R.string.choose_style_bodyweight_lean_x),
                    about = context.getString(R.string.choose_style_style_bodyweight_lean_x_desc)
                ),
            )
        }
    }

    /**
     * The three cardio intensities reuse the MINI, REGULAR and BADASS ids of the gym and home
     * lists but give cardio titles and one shared description.
     */
    fun getCardioIntensityItems(): java.util.ArrayList<SelectableGroupItem> {
        val context = workoutCustomizationProvider.context
        return arrayListOf(
            SelectableGroupItem(
                id = TrainingIntensity.MINI.value,
                title = context.getString(R.string.choose_duration_cardio_mini),
                about = context.getString(R.string.choose_duration_cardio)
            ),
            SelectableGroupItem(
                id = TrainingIntensity.REGULAR.value,
                title = context.getString(R.string.choose_duration_cardio_regular),
                about = context.getString(R.string.choose_duration_cardio)
            ),
            SelectableGroupItem(
                id = TrainingIntensity.BADASS.value,
                title = context.getString(R.string.choose_duration_cardio_badass),
                about = context.getString(R.string.choose_duration_cardio)
            )
        )
    }

    /**
     * Four cardio styles whose ids come from CardioStyle, not TrainingType.
     */
    fun getCardioStyleItems(): java.util.ArrayList<SelectableGroupItem> {
        val context = workoutCustomizationProvider.context
        return arrayListOf(
            SelectableGroupItem(
                id = CardioStyle.BASIC.value,
                title = context.getString(R.string.choose_style_basic),
                about = context.getString(R.string.choose_style_basic_desc)
            ),
            SelectableGroupItem(
                id = CardioStyle.CLASSIC.value,
                title = context.getString(R.string.choose_style_classic),
                about = context.getString(R.string.choose_style_cardio_great_desc)
            ),
            SelectableGroupItem(
                id = CardioStyle.BURN.value,
                title = context.getString(R.string.choose_style_burn),
                about = context.getString(R.string.choose_style_cardio_sustained_desc)
            ),
            SelectableGroupItem(
                id = CardioStyle.HARDCORE.value,
                title = context.getString(R.string.choose_style_hardcore),
                about = context.getString(R.string.choose_style_cardio_intense_desc)
            )
        )
    }

    /**
     * Both plans offer the same three intensity ids, MINI, REGULAR and BADASS; only the
     * descriptions differ, so a chosen id keeps its meaning when the plan changes.
     */
    fun getIntensityItems(plan: TrainingPlan): java.util.ArrayList<SelectableGroupItem> {
        val context = workoutCustomizationProvider.context
        return when (plan) {
            TrainingPlan.GYM -> arrayListOf(
                SelectableGroupItem(
                    id = TrainingIntensity.MINI.value,
                    title = context.getString(R.string.choose_duration_mini),
                    about = context.getString(R.string.choose_duration_mini_about)
                ),
                SelectableGroupItem(
                    id = TrainingIntensity.REGULAR.value,
                    title = context.getString(R.string.choose_duration_regular),
                    about = context.getString(R.string.choose_duration_regular_about)
                ),
                SelectableGroupItem(
                    id = TrainingIntensity.BADASS.value,
                    title = context.getString(R.string.choose_duration_badass),
                    about = context.getString(R.string.choose_duration_badass_about)
                )
            )

            // Home entries keep the gym titles and swap in bodyweight descriptions.
            TrainingPlan.HOME -> arrayListOf(

                SelectableGroupItem(
                    id = TrainingIntensity.MINI.value,
                    title = context.getString(R.string.choose_duration_mini),
                    about = context.getString(R.string.choose_duration_mini_bodyweight_desc)
                ),
                SelectableGroupItem(
                    id = TrainingIntensity.REGULAR.value,
                    title = context.getString(R.string.choose_duration_regular),
                    about = context.getString(R.string.choose_duration_bodyweight_regular_desc)
                ),
                SelectableGroupItem(
                    id = TrainingIntensity.BADASS.value,
                    title = context.getString(R.string.choose_duration_badass),
                    about = context.getString(R.string.choose_duration_bodyweight_badass_desc)
                )
            )
        }
    }

    /**
     * Entry point for every view event. Selection events go through launchWorkoutCustomizationJob
     * so they return at once and a newer selection supersedes an older one; the rest run to
     * completion here.
     */
    override suspend fun onActionReceived(event: WorkoutSelectionEvent) {
        when (event) {
            WorkoutSelectionEvent.OnFirstButtonClicked -> {
                // Can throw IllegalStateException from handleOnStartWorkoutClick when the screen
                // is not loaded.
                handleOnStartWorkoutClick()
            }

            is WorkoutSelectionEvent.OnCardioEquipmentSelected -> {
                // Goes to the String overload, which updates the cardio equipment.
                launchWorkoutCustomizationJob {
                    handleOnCustomWorkoutSelected(event.equipment)
                }
            }

            is WorkoutSelectionEvent.InitWorkout -> {
                // Runs inline, so the first state is stored before this call returns.
                handleOnInit(event.initialWorkoutId, event.customWorkoutArgs)
            }

            WorkoutSelectionEvent.OnCancelled -> {
                // Read once so the smart casts below refer to a single snapshot.
                val currentState = state
                // Cardio dismisses the screen; the default screen instead opens the custom workout
                // picker with both the gym and home body part selections, so the picker can show
                // either plan.
                when (currentState) {
                    is WorkoutScreenState.Loaded.CardioSessionLoaded -> sendEffect(WorkoutSelectionEffect.Dismiss)

                    is WorkoutScreenState.Loaded.DefaultLoaded -> sendEffect(
                        WorkoutSelectionEffect.NavigateToDefaultCustomWorkoutScreen(
                            currentlySelectedGymBodyParts = currentState.selectedCustomGymBodyPartsApiValues,
                            currentlySelectedHomeBodyParts = currentState.selectedCustomHomeBodyPartsApiValues
                        )
                    )

                    is WorkoutScreenState.ErrorState -> Unit
                    // No action for Initial, ErrorState or ResumeWorkout.
                    WorkoutScreenState.Initial -> Unit
                    is WorkoutScreenState.ResumeWorkout -> Unit
                }

            }

            is WorkoutSelectionEvent.OnDefaultCustomWorkoutSelected -> {
                // The picker's result comes back here with its plan, and the list overload stores
                // it and refreshes the option lists.
                launchWorkoutCustomizationJob {
                    handleOnCustomWorkoutSelected(
                        bodyPartIds = event.apiSelection,
                        trainingPlan = event.trainingPlan
                    )
                }
            }

            is WorkoutSelectionEvent.OnIntensitySelected -> {
                // Each new intensity pick cancels any earlier pick that has not finished.
                launchWorkoutCustomizationJob {
                    handleOnIntensitySelected(event.intensityId)
                }
            }

            is WorkoutSelectionEvent.OnStyleSelected -> {
                // Same cancel-and-relaunch rule as intensity.
                launchWorkoutCustomizationJob {
                    handleOnStyleSelected(event.styleId)
                }
            }

            is WorkoutSelectionEvent.OnTrainingPlanSelected -> {
                // A plan change also cancels any pending style or intensity update, since all of
                // them share one supervisor.
                launchWorkoutCustomizationJob {
                    handleOnTrainingPlanSelected(event.newPlan)
                }
            }

            is WorkoutSelectionEvent.OnSecondButtonClicked -> {

                // Only the default screen reacts; cardio and the other states ignore this button.
                when (val currentState = state) {
                    is WorkoutScreenState.Loaded.CardioSessionLoaded -> {

                    }

                    is WorkoutScreenState.Loaded.DefaultLoaded -> {
                        // Gender comes from user settings, with an empty string passed to
                        // Gender.fromString when settings or gender are missing.
                        sendEffect(
                            WorkoutSelectionEffect.NavigateToSubscriptionScreen(
                                gender = Gender.fromString(
                                    currentState.user.settings?.gender ?: ""
                                )
                            )
                        )
                    }

                    is WorkoutScreenState.ErrorState -> Unit
                    WorkoutScreenState.Initial -> Unit
                    is WorkoutScreenState.ResumeWorkout -> Unit
                }


            }

            is WorkoutSelectionEvent.OnStartClicked -> {
                // Shows the intensity and plan selection on the default screen by setting a flag
                // in its UI model.
                val currentState = state

                val newState = when (currentState) {
                    is WorkoutScreenState.Loaded.DefaultLoaded -> {
                        // copy keeps every other field, including the current selections, and
                        // changes only the visibility flag.
                        currentState.copy(
                            workoutSelectionUiModel = currentState.workoutSelectionUiModel.copy(
                                showTrainingIntensityAndPlanSelection = true
                            )
                        )
                    }

                    else -> {
                        // Any state other than DefaultLoaded, including cardio and ResumeWorkout,
                        // is replaced with a fresh ErrorState.
                        WorkoutScreenState.ErrorState()
                    }
                }
                // Unlike the selection events, this runs inline, so it can overwrite a state that
                // a still-running customization job has not yet written.
                updateState {
                    newState
                }

            }
        }

    }
}
