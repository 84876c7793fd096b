package app.shred.android.feature.workout.presentation

import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.viewModelScope
import app.logging.Timber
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
import app.shred.android.feature.workout.presentation.pages.WorkoutPageFragment
import app.shred.model.tracking.WorkoutSessionManagerImpl
import app.state.viewmodel.BaseStateViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The workout session (WorkoutSessionFragment): loads the workout and records its start, walks its exercises as the
 * pages report them done (one page per exercise), records the completion or the interruption, and closes the screen.
 * The reducers in WorkoutSessionViewModel.kt build the pages through WorkoutPageFactory.
 */
class WorkoutSessionViewModel @Inject constructor(
    val workoutSessionManager: WorkoutSessionManagerImpl,
) : BaseStateViewModel<WorkoutSessionState, Event, WorkoutSessionEvent>(WorkoutSessionState.Loading) {

    data class PageScrollRequest(val position: Int, val smoothScroll: Boolean)

    /** Creates the session's pages; set as the activity's fragment factory before pages are restored. */
    val pageHolder: FragmentFactory = FragmentFactory()

    private val pageScrollFlow = MutableSharedFlow<PageScrollRequest>(replay = 1)
    val pageScrollState: Flow<PageScrollRequest> = pageScrollFlow

    /** True when the session was cancelled, false when it ended normally. */
    private val finishChannel = Channel<Boolean>(Channel.UNLIMITED)
    val finishEvents: Flow<Boolean> = finishChannel.receiveAsFlow()

    /** The running timer phase, cancelled when the session moves on. */
    var workoutJob: Job? = null

    override suspend fun onActionReceived(action: Event) {
        when (action) {
            is SessionAction.OnInit -> if (!workoutSessionManager.isStarted) startSession(action)
            SessionAction.OnNextClicked, SessionAction.OnFinishedExercise, SessionAction.OnSkipClicked,
            SessionAction.OnFinishRest -> handleNextButtonClicked()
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
            SessionAction.OnPreviousClicked -> goToPreviousPage()
            SessionAction.OnBackPressed, SessionAction.OnQuit, SessionAction.OnCancel, SessionAction.OnAbandon,
            SessionAction.OnCloseClicked -> cancelWorkout()
            SessionAction.OnSessionEnd -> finishChannel.send(!workoutSessionManager.isFinished)
            else -> Timber.debug("WORKOUT Session: unhandled $action")
        }
    }

    private suspend fun startSession(init: SessionAction.OnInit) {
        workoutSessionManager.start(init.workoutSessionId, init.resumeWorkoutSessionArgs)
            .onSuccess {
                updateState { WorkoutSessionState.LoadedState(createWorkoutPages()) }
                pageScrollFlow.emit(PageScrollRequest(workoutSessionManager.currentIndex, false))
            }
            .onFailure {
                sendEffect(WorkoutSessionEvent.ShowToast(it.message ?: ""))
                finishChannel.send(true)
            }
    }

    /** The session's pages, one per exercise; none until the page factory is in place. */
    fun createWorkoutPages(): List<WorkoutPageFragment> = emptyList()

    /** The pages after the workout: completion, then the quick cardio and HIIT choices. */
    fun createWorkoutCompletePages(): List<WorkoutPageFragment> = emptyList()

    /**
     * The current exercise is done: shows the next one, or completes the workout after the last one or when
     * [event] is FinishWorkout.
     */
    suspend fun handleNextButtonClicked(event: WorkoutSessionEvent? = null) {
        workoutJob?.cancel()
        if (event != WorkoutSessionEvent.FinishWorkout && workoutSessionManager.completeCurrentExercise()) {
            pageScrollFlow.emit(PageScrollRequest(workoutSessionManager.currentIndex, true))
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
            }
            .onFailure {
                sendEffect(WorkoutSessionEvent.HideLoading)
                sendEffect(WorkoutSessionEvent.ShowToast(it.message ?: ""))
            }
    }

    suspend fun goToPreviousPage() {
        workoutJob?.cancel()
        if (workoutSessionManager.moveToPrevious()) {
            pageScrollFlow.emit(PageScrollRequest(workoutSessionManager.currentIndex, true))
        }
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
