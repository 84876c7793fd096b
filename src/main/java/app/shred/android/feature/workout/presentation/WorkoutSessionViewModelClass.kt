package app.shred.android.feature.workout.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.logging.Timber
import app.mellebex.ui.LoggedRepsAdapterUiModel
import app.shred.android.feature.exercise.timer.domain.exerciseTimeInSeconds
import app.shred.android.R
import app.shred.android.common.event.Event
import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.feature.workout.circuit.StartExerciseRestCoroutine
import app.shred.android.feature.workout.circuit.StartOtherSideCountdown
import app.shred.android.feature.workout.circuit.bothSidesCountdownCoroutine
import app.shred.android.feature.workout.circuit.countdownCoroutine
import app.shred.android.feature.workout.circuit.otherSideCountDownCompleteCoroutine
import app.shred.android.feature.workout.circuit.WorkoutSessionEvent
import app.shred.android.feature.workout.circuit.WorkoutSessionState
import app.shred.android.feature.workout.domain.WorkoutStyle
import app.shred.android.feature.workout.presentation.pages.QuickSelectionUiModel
import app.shred.android.feature.workout.presentation.pages.WorkoutPageFragment
import app.shred.android.feature.workout.session.quickselection.WorkoutPageFactory
import app.shred.android.feature.workout.session.quickselection.WorkoutPageFragmentFactory
import app.shred.model.tracking.Equipment
import app.shred.model.tracking.MutableWorkoutSession
import app.shred.model.tracking.WorkoutDetail
import i.a.a.b.c.a.quote.MotivationalQuote
import app.shred.model.tracking.WorkoutSessionManagerImpl
import app.state.viewmodel.BaseStateViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.shred.android.feature.workout.circuit.exerciseTimerCountDownContinuation
import app.shred.android.feature.workout.circuit.onExerciseTimerCompleteContinuation
import app.shred.android.util.workoutTypeColorRes
import app.workout.alternate.WorkoutExerciseOptionsAction
import app.workout.alternate.WorkoutExerciseOptionsUiModel
import i.a.a.b.c.a.exercise.ExerciseSource
import kotlinx.coroutines.flow.first
import app.mellebex.model.LoggedReps
import app.mellebex.model.MeasureType
import app.mellebex.model.RepComplexity
import app.mellebex.ui.LogAction
import app.mellebex.ui.LoggedRepsUiModel
import app.shred.android.model.MeasureType as Units
import app.shred.android.model.TrackingComplexityType
import app.shred.android.ui.state.ViewState
import app.shred.android.util.isToday
import app.shred.android.util.toWorkoutHorizontalLogHistoryFormat
import app.shred.model.tracking.TrackingType2
import java.util.Date

/**
 * The workout session (WorkoutSessionFragment): loads the workout and records its start, walks its exercises as the
 * pages report them done (one page per exercise), records the completion or the interruption, and closes the screen.
 * It builds the pages through WorkoutPageFactory.
 */
class WorkoutSessionViewModel @Inject constructor(
    val workoutSessionManager: WorkoutSessionManagerImpl,
    val workoutPageFactory: WorkoutPageFactory,
    val exerciseSource: ExerciseSource,
) : BaseStateViewModel<WorkoutSessionState, Event, WorkoutSessionEvent>(WorkoutSessionState.Loading) {

    data class PageScrollRequest(val position: Int, val smoothScroll: Boolean)

    /** Creates the session's pages; set as the activity's fragment factory before pages are restored. */
    /** The reps logged on the current exercise, shown by the pages and the exercise options sheet. */
    val loggedReps = MutableLiveData<LoggedRepsAdapterUiModel>()

    val pageHolder = WorkoutPageFragmentFactory(actionChannel, effects, loggedReps)

    /** True while the current circuit's overview page shows, before its first exercise. */
    private var onCircuitOverview = false

    private val pageScrollFlow = MutableSharedFlow<PageScrollRequest>(replay = 1)
    val pageScrollState: Flow<PageScrollRequest> = pageScrollFlow

    /** True when the session was cancelled, false when it ended normally. */
    private val finishChannel = Channel<Boolean>(Channel.UNLIMITED)
    val finishEvents: Flow<Boolean> = finishChannel.receiveAsFlow()

    /** The running timer phase, cancelled when the session moves on. */
    var workoutJob: Job? = null

    /** True while the cardio page's play/pause button holds the running timer. */
    val timerPaused = MutableStateFlow(false)

    override suspend fun onActionReceived(action: Event) {
        when (action) {
            is SessionAction.OnInit -> if (!workoutSessionManager.isStarted) startSession(action)
            // Done on a page (rep, timer, each-side timer, cardio), the overview's next, or the rest ended early.
            SessionAction.OnNextClicked, SessionAction.OnFinishedExercise, SessionAction.OnSkipClicked,
            SessionAction.OnFinishRest, SessionAction.OnStart, SessionAction.OnEditClicked, SessionAction.OnDeleteClicked,
            SessionAction.OnAbandon -> handleNextButtonClicked()
            is SessionAction.StartTimedCardioEquipmentExercise -> startTimer {
                val exercise = workoutSessionManager.currentExercise()
                exerciseTimerCountDownContinuation(this, exercise, exercise.exerciseTimeInSeconds, action.exerciseId)
                runWithJobCancellation { viewModelScope.launch { onExerciseTimerCompleteContinuation(this@WorkoutSessionViewModel) } }
            }
            // The cardio page's play/pause button: holds the running timer, or runs it on.
            SessionAction.OnPauseClicked -> if (workoutJob?.isActive == true) timerPaused.value = !timerPaused.value
            is SessionAction.StartTimedExerciseCountDown -> startTimer { countdownCoroutine(COUNTDOWN_SECONDS, action.exerciseId) }
            is SessionAction.StartTimedExerciseBothSidesCountDown ->
                startTimer { bothSidesCountdownCoroutine(COUNTDOWN_SECONDS, action.exerciseId) }
            is SessionAction.StartTimedExerciseOtherSideCountDown ->
                startTimer { StartOtherSideCountdown(this, action.exerciseId)() }
            is SessionAction.OnStartRestScreen -> sendEffect(
                WorkoutSessionEvent.ShowExerciseRestDialog(
                    action.restTimeInSeconds, action.nextExerciseOverviewUiModel, action.motivationalQuoteUiModel,
                    R.color.exercise_orange
                )
            )
            is SessionAction.StartExerciseRest -> startTimer { StartExerciseRestCoroutine(this, action.timerInSeconds)() }
            // On the completion page the quick cardio button shows the cardio choice, the quick HIIT one the HIIT choice.
            SessionAction.OnShowSettings -> showCompletionPage(1)
            // A machine or equipment picked on the quick cardio or HIIT choice runs that quick workout.
            is SessionAction.CardioEquipmentSelected -> startQuickWorkout(action.equipment.name, true)
            is SessionAction.HiitEquipmentSelected -> startQuickWorkout(action.equipment.name, false)
            SessionAction.OnPreviousClicked ->
                (state as? WorkoutSessionState.CompletedState)?.let { showCompletionPage(it.pages.lastIndex) } ?: goToPreviousPage()
            SessionAction.OnSwapExercise -> { loadLoggedReps(); showExerciseOptions() }
            WorkoutExerciseOptionsAction.LogRepsAction -> showMelleBex()
            // The reps log's save: kept for the exercise (sent when it is done) and shown in its history.
            is LogAction.Selection -> workoutSessionManager.logReps(
                LoggedReps(action.complexity, action.measureType, workoutSessionManager.currentExercise().set.value,
                    System.currentTimeMillis(), action.logValue)
            ).onSuccess { loadLoggedReps() }.onFailure { sendEffect(WorkoutSessionEvent.ShowToast(it.message ?: "")) }
            // A page's coach tips button.
            SessionAction.OnDismiss -> showCoachTips()
            is WorkoutExerciseOptionsAction.AlwaysReplaceAlternate -> exerciseSource.saveAlternateExercise(
                workoutSessionManager.currentExercise().parentExercise.id, action.alternateExerciseId
            ).first().onFailure { sendEffect(WorkoutSessionEvent.ShowToast(it.message ?: "")) }
                .onSuccess { replaceExercise(action.alternateExerciseId) }
            is WorkoutExerciseOptionsAction.JustOnceReplaceAlternate -> replaceExercise(action.alternateExerciseId)
            SessionAction.OnBackPressed, SessionAction.OnQuit, SessionAction.OnCancel,
            SessionAction.OnCloseClicked -> cancelWorkout()
            SessionAction.OnSessionEnd -> finishChannel.send(!workoutSessionManager.isFinished)
            else -> Timber.debug("WORKOUT Session: unhandled $action")
        }
    }

    private suspend fun startSession(init: SessionAction.OnInit) {
        workoutSessionManager.start(init.workoutSessionId, init.resumeWorkoutSessionArgs)
            .onSuccess { showWorkoutPages() }
            .onFailure {
                sendEffect(WorkoutSessionEvent.ShowToast(it.message ?: ""))
                finishChannel.send(true)
            }
    }

    /** Shows the pages of the workout the session walks, at its current exercise (or that circuit's overview). */
    private suspend fun showWorkoutPages() {
        updateState { WorkoutSessionState.LoadedState(createWorkoutPages()) }
        onCircuitOverview = hasCircuitOverviews() && isFirstOfCircuit()
        loadLoggedReps()
        pageScrollFlow.emit(PageScrollRequest(currentPage(), false))
    }

    /** The session's pages: each circuit's overview (standard workouts), then one page per exercise. */
    fun createWorkoutPages(): List<WorkoutPageFragment> {
        val workout = workoutSessionManager.workout ?: return emptyList()
        // One quote per exercise page, reused in turn when the server sent fewer.
        val quotes = workoutSessionManager.motivationalQuotes.ifEmpty { listOf(MotivationalQuote("", "")) }
        var first = 0
        return workout.circuits.flatMapIndexed { index, circuit ->
            workoutPageFactory.createCircuitPages(
                pageHolder, workout.workoutType, workout.style, circuit, index, workoutSessionManager.currentIndex - first,
                index < workout.circuits.size - 1, List(circuit.exercises.size) { quotes[(first + it) % quotes.size] },
            ).also { first += circuit.exercises.size }
        }
    }

    /**
     * The pages after the workout: completion, then the quick cardio and HIIT choices with the session's equipment for
     * each (those already done are left out).
     */
    fun createWorkoutCompletePages(): List<WorkoutPageFragment> {
        val session = workoutSessionManager.sessionState.getCurrentState() as MutableWorkoutSession
        return workoutPageFactory.createWorkoutCompletePages(
            pageHolder, workoutSessionManager.completedExerciseCount,
            TimeUnit.MINUTES.toMillis(workoutSessionManager.durationMinutes.toLong()), workoutSessionManager.workoutStyle,
            workoutSessionManager.workout?.muscleSplit?.joinToString { it.uiName } ?: "", session.isQuickCardioCompleted,
            session.isQuickHiitCompleted, session.recommendedQuickCardioEquipment.orEmpty().map { it.toUiModel() },
            session.recommendedQuickHiitEquipment.orEmpty().map { it.toUiModel() },
        )
    }

    private fun Equipment.toUiModel() = QuickSelectionUiModel.EquipmentUiModel(id, name, uiName, imagePath)

    /** Runs the quick cardio ([cardio]) or HIIT workout for [equipment] through its pages. */
    private suspend fun startQuickWorkout(equipment: String, cardio: Boolean) {
        sendEffect(WorkoutSessionEvent.ShowLoading)
        workoutSessionManager.startQuickWorkout(equipment, cardio)
            .onSuccess {
                sendEffect(WorkoutSessionEvent.HideLoading)
                showWorkoutPages()
            }
            .onFailure {
                sendEffect(WorkoutSessionEvent.HideLoading)
                sendEffect(WorkoutSessionEvent.ShowToast(it.message ?: ""))
            }
    }

    private fun hasCircuitOverviews() = workoutSessionManager.workout?.workoutType == WorkoutDetail.WorkoutType2.Standard

    /** True when the current exercise opens its circuit. */
    private fun isFirstOfCircuit(): Boolean = workoutSessionManager.currentIndex ==
        workoutSessionManager.workout!!.circuits.take(workoutSessionManager.circuitIndex()).sumOf { it.exercises.size }

    /** The pager position of the current exercise, or of its circuit's overview while that shows. */
    private fun currentPage(): Int = workoutSessionManager.currentIndex +
        (if (hasCircuitOverviews()) workoutSessionManager.circuitIndex() + (if (onCircuitOverview) 0 else 1) else 0)

    /**
     * The current exercise is done: shows the next one, or completes the workout after the last one or when
     * [event] is FinishWorkout.
     */
    suspend fun handleNextButtonClicked(event: WorkoutSessionEvent? = null) {
        workoutJob?.cancel()
        if (event != WorkoutSessionEvent.FinishWorkout && onCircuitOverview) {
            // The overview's next button starts the circuit's first exercise.
            onCircuitOverview = false
            pageScrollFlow.emit(PageScrollRequest(currentPage(), true))
        } else if (event != WorkoutSessionEvent.FinishWorkout && workoutSessionManager.completeExercise()) {
            onCircuitOverview = hasCircuitOverviews() && isFirstOfCircuit()
            loadLoggedReps()
            pageScrollFlow.emit(PageScrollRequest(currentPage(), true))
        } else {
            handleAllExercisesComplete(workoutSessionManager.workoutStyle, workoutSessionManager.currentIndex)
        }
    }

    /** The exercise at [index] is done (a page's next button). */
    suspend fun handleCompleteExerciseSuccess(index: Int) {
        if (index == workoutSessionManager.currentIndex) handleNextButtonClicked()
    }

    suspend fun handleAllExercisesComplete(style: WorkoutStyle, index: Int) {
        Timber.debug("WORKOUT Session: complete $style at $index")
        sendEffect(WorkoutSessionEvent.ShowLoading)
        workoutSessionManager.complete()
            .onSuccess {
                sendEffect(WorkoutSessionEvent.HideLoading)
                updateState { WorkoutSessionState.CompletedState(createWorkoutCompletePages()) }
                pageScrollFlow.emit(PageScrollRequest(0, false))
            }
            .onFailure {
                sendEffect(WorkoutSessionEvent.HideLoading)
                sendEffect(WorkoutSessionEvent.ShowToast(it.message ?: ""))
            }
    }

    suspend fun goToPreviousPage() {
        workoutJob?.cancel()
        if (workoutSessionManager.moveToPrevious()) {
            onCircuitOverview = false
            loadLoggedReps()
            pageScrollFlow.emit(PageScrollRequest(currentPage(), true))
        }
    }

    private suspend fun showCompletionPage(position: Int) {
        val pages = (state as? WorkoutSessionState.CompletedState)?.pages ?: return
        if (position in 1..pages.lastIndex) pageScrollFlow.emit(PageScrollRequest(position, true))
    }

    /** Opens the exercise options sheet: the current exercise's alternates. */
    private fun showExerciseOptions() {
        val exercise = workoutSessionManager.currentExercise().parentExercise
        sendEffect(
            WorkoutSessionEvent.ShowExerciseOptions(
                WorkoutExerciseOptionsUiModel(
                    exercise.displayName,
                    workoutTypeColorRes(workoutSessionManager.workout!!.workoutType, workoutSessionManager.workoutStyle),
                    exercise.workoutTracking.type,
                    exercise.alternateExercises.map {
                        WorkoutExerciseOptionsUiModel.AlternateExerciseOptionUiModel(
                            it.id, it.displayName, it.equipment.firstOrNull(), it.imageUrl
                        )
                    },
                ),
                loggedReps,
            )
        )
    }

    /** Opens the reps log for the current exercise: reps for one tracked by reps, else a weight in the user's unit. */
    private fun showMelleBex() {
        val exercise = workoutSessionManager.currentExercise().parentExercise
        val kg = workoutPageFactory.uiModelFactory.userRepository.getCachedUser()?.settings?.measurementUnits == Units.KG
        sendEffect(
            WorkoutSessionEvent.ShowMelleBex(
                if (kg) ViewState.ErrorState else ViewState.LoadingState,
                when {
                    exercise.workoutTracking.type == TrackingType2.IdleType -> MeasureType.RepsMeasure
                    kg -> MeasureType.LoadMeasure
                    else -> MeasureType.WeightMeasure
                },
                workoutTypeColorRes(workoutSessionManager.workout!!.workoutType, workoutSessionManager.workoutStyle),
            )
        )
    }

    /**
     * Shows the current exercise's logged reps (the pages, the options sheet): the set logged now and not yet sent first.
     * Posted as the session moves to an exercise, so a page shows its own exercise's sets, not the last one's.
     */
    private suspend fun loadLoggedReps() {
        val exercise = workoutSessionManager.currentExercise()
        val pending = workoutSessionManager.sessionState.currentReps()
        val logged = workoutSessionManager.loggedRepsDataSource.loadLoggedRepsGroupedByDay(exercise.parentExercise.id)
            .getOrNull()?.values?.flatten().orEmpty().sortedByDescending { it.timestampInMillis }
        val items = (listOfNotNull(pending) + logged).map { it.toUiModel() }
        loggedReps.value = LoggedRepsAdapterUiModel(items, items.firstOrNull { it.repsQuantity == exercise.set.value },
            exercise.set.value, exercise.parentExercise.workoutTracking.type, pending != null)
    }

    private fun LoggedReps.toUiModel(): LoggedRepsUiModel {
        val strings = workoutPageFactory.uiModelFactory.stringHelper
        return LoggedRepsUiModel(
            complexity,
            when (complexity) {
                RepComplexity.TooEasy -> TrackingComplexityType.TOO_EASY
                RepComplexity.Easy -> TrackingComplexityType.EASY
                RepComplexity.NoDifficulty -> TrackingComplexityType.GOOD
                RepComplexity.Hard -> TrackingComplexityType.HARD
                RepComplexity.TooHard -> TrackingComplexityType.TOO_HARD
            }.value,
            strings.getString(
                when (measureType) {
                    MeasureType.WeightMeasure -> R.string.lbs
                    MeasureType.LoadMeasure -> R.string.kg
                    MeasureType.RepsMeasure -> R.string.lowercase_reps
                    MeasureType.NoMeasure -> R.string.secs
                }
            ),
            repsQuantity,
            if (isToday(timestampInMillis)) strings.getString(R.string.today) else Date(timestampInMillis).toWorkoutHorizontalLogHistoryFormat(),
            isToday(timestampInMillis),
            value,
        )
    }

    /** Puts the alternate [alternateId] in place of the current exercise, in the session and on its page. */
    private suspend fun replaceExercise(alternateId: Int) {
        val current = workoutSessionManager.currentExercise()
        exerciseSource.getExercise(alternateId, listOfNotNull(current.set.value.toIntOrNull())).first()
            .onSuccess {
                val restSeconds = workoutSessionManager.workout!!.circuits[workoutSessionManager.circuitIndex()].restTimeSeconds
                val model = workoutPageFactory.uiModelFactory.toRegularExercise(workoutSessionManager.replaceCurrentExercise(it), restSeconds)
                sendEffect(WorkoutSessionEvent.UpdateExercisePage(current.parentExercise.id, model))
            }
            .onFailure { sendEffect(WorkoutSessionEvent.ShowToast(it.message ?: "")) }
    }

    /** Opens the coach tips dialog for the current exercise: its video, tips and the user's trainer. */
    private fun showCoachTips() {
        val exercise = workoutSessionManager.currentExercise().parentExercise
        sendEffect(
            WorkoutSessionEvent.ShowCoachTipsDialog(
                CoachTipListUiModel(
                    exercise.videoFile, exercise.displayName,
                    exercise.coaching.map { CoachTipUiModel(it.id, it.imageUrl, it.tip) },
                    workoutPageFactory.uiModelFactory.userRepository.getCachedUser()?.settings?.coachPreference,
                )
            )
        )
    }

    /** Leaves the session: a started, unfinished workout is recorded as interrupted first. */
    suspend fun cancelWorkout() {
        workoutJob?.cancel()
        if (workoutSessionManager.isStarted && !workoutSessionManager.isFinished) {
            workoutSessionManager.cancel().onFailure { Timber.debug("WORKOUT Session: cancel failed $it") }
            finishChannel.send(true)
        } else {
            finishChannel.send(!workoutSessionManager.isFinished)
        }
    }

    /** Replaces the running timer phase with [timer]. */
    private fun startTimer(timer: suspend () -> Unit) {
        workoutJob?.cancel()
        timerPaused.value = false
        workoutJob = viewModelScope.launch { timer() }
    }

    /** The other side's countdown is over: that side's timer runs. */
    suspend fun onExerciseTimerOtherSideCountDownComplete() {
        val exercise = workoutSessionManager.currentExercise()
        // Called as the countdown phase ends, from within workoutJob: replaced, not cancelled.
        workoutJob = viewModelScope.launch {
            otherSideCountDownCompleteCoroutine(exercise, exercise.exerciseTimeInSeconds, exercise.id)
        }
    }

    /** Runs [block] when a timer phase ends, unless the phase was cancelled (the session moved on). */
    suspend fun runWithJobCancellation(block: suspend () -> Unit) {
        if (currentCoroutineContext().isActive) block()
    }

    private companion object {
        /** The count-in before a timed exercise, in seconds. */
        const val COUNTDOWN_SECONDS = 3L
    }
}
