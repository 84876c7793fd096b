/*
 * Function objects that act as state reducers and suspend tasks for the workout session view
 * model. Each reducer ignores the state it is given and returns a new WorkoutSessionState: either
 * a reset to Initial, a PagesLoaded list, or a CompletedState built by the view model's
 * workoutPageFactory. The reducers read pageHolder and workoutSessionManager through the captured
 * view model when invoked, not when built. The suspend classes forward to handleNextButtonClicked
 * with FinishWorkout, to a supplied callback, or load and emit the equipment options.
 */
package app.shred.android.feature.workout.presentation

import app.shred.android.feature.workout.circuit.WorkoutSessionEvent
import app.shred.android.feature.workout.circuit.WorkoutSessionState
import app.shred.android.feature.workout.domain.WorkoutStyle
import app.shred.model.tracking.WorkoutDetail
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

/**
 * A singleton with no fields, so one instance can be shared wherever a reducer must send the
 * session back to Initial.
 */
internal object NoOpEventLambda : (WorkoutSessionState) -> WorkoutSessionState {
    override fun invoke(state: WorkoutSessionState): WorkoutSessionState {
        return WorkoutSessionState.ActiveState.Initial
    }
}

// Two shared instances; both reset the state to the initial active state.
internal class EordEventDiscarder(
    private val variant: Int
) : (WorkoutSessionState) -> WorkoutSessionState {
    override fun invoke(state: WorkoutSessionState): WorkoutSessionState {
        return when (variant) {
            0 -> WorkoutSessionState.ActiveState.Initial
            1 -> WorkoutSessionState.ActiveState.Initial
            else -> throw NullPointerException()
        }
    }

    companion object {
        val FIRST = EordEventDiscarder(0)
        val SECOND = EordEventDiscarder(1)
    }
}

/**
 * Rest seconds, duration and style come from workoutSessionManager at the moment the reducer runs,
 * so changes made to the manager after construction still show up in the result.
 */
internal class BuildSessionResultLambda(
    private val viewModel: WorkoutSessionViewModel,
    val pages: List<*>,
    val exercises: List<*>
) : (WorkoutSessionState) -> WorkoutSessionState {
    override fun invoke(state: WorkoutSessionState): WorkoutSessionState {
        // The manager stores duration in minutes, but the factory takes seconds, so a
        // durationMinutes of 20 is passed as 1200.
        return WorkoutSessionState.CompletedState(
            viewModel.workoutPageFactory.createWorkoutCompletePages(
                viewModel.pageHolder,
                viewModel.workoutSessionManager.restSeconds,
                TimeUnit.MINUTES.toSeconds(
                    viewModel.workoutSessionManager.durationMinutes.toLong()
                ),
                viewModel.workoutSessionManager.workoutStyle,
                viewModel.workoutSessionManager.isRecommended,
                viewModel.workoutSessionManager.name,
                viewModel.workoutSessionManager.isLoggedIn,
                pages,
                exercises
            )
        )
    }
}

/**
 * Everything except roundCount is captured at construction; roundCount is read from the manager
 * only when invoke runs.
 */
internal class PageListLambda(
    val workoutType: WorkoutDetail.WorkoutType2,
    val pages: Int,
    val recommendedState: Boolean,
    val workoutDetail: WorkoutDetail,
    private val viewModel: WorkoutSessionViewModel,
    val circuitType: WorkoutDetail.Circuit2,
    val exercises: List<*>
) : (WorkoutSessionState) -> WorkoutSessionState {
    override fun invoke(state: WorkoutSessionState): WorkoutSessionState {
        // The circuit list comes from workoutDetail, while the circuit and workout types are the
        // separately captured values.
        val pageList = viewModel.workoutPageFactory.createWorkoutPages(
            viewModel.pageHolder,
            circuitType,
            workoutDetail.circuits,
            workoutType,
            viewModel.workoutSessionManager.roundCount,
            pages,
            recommendedState,
            exercises
        )
        // Wraps the factory's list without changing it.
        return WorkoutSessionState.PagesLoaded(pageList)
    }
}

// Builds the completed state from an explicitly given rest time, duration and style.
internal class ConfiguredSessionResultLambda(
    val pages: List<*>,
    val exercises: List<*>,
    private val viewModel: WorkoutSessionViewModel,
    val restSeconds: Int,
    val durationSeconds: Long,
    val workoutStyle: WorkoutStyle
) : (WorkoutSessionState) -> WorkoutSessionState {
    /**
     * Only isRecommended, name and isLoggedIn come from the manager; durationSeconds is forwarded
     * as given, with no minute conversion.
     */
    override fun invoke(state: WorkoutSessionState): WorkoutSessionState {
        return WorkoutSessionState.CompletedState(
            viewModel.workoutPageFactory.createWorkoutCompletePages(
                viewModel.pageHolder,
                restSeconds,
                durationSeconds,
                workoutStyle,
                viewModel.workoutSessionManager.isRecommended,
                viewModel.workoutSessionManager.name,
                viewModel.workoutSessionManager.isLoggedIn,
                pages,
                exercises
            )
        )
    }
}

// Loads the cardio options, then the HIIT options, and emits both together.
internal class QuickEquipmentCoroutine(
    private val viewModel: WorkoutSessionViewModel
) {
    /**
     * Each coroutineScope returns only after its async child completes, so the HIIT load starts
     * after the cardio load has finished and both awaits return immediately.
     */
    suspend operator fun invoke(collector: FlowCollector<Result<Pair<Any?, Any?>>>) {
        val cardioAsync = coroutineScope {
            async {
                viewModel.getQuickCardioEquipmentOptions()
            }
        }
        val hiitAsync = coroutineScope {
            async {
                viewModel.getQuickHiitEquipmentOptions()
            }
        }

        // Nothing here catches errors, so an exception from either load leaves invoke instead of
        // being emitted as Result.failure.
        collector.emit(Result.success(Pair(cardioAsync.await(), hiitAsync.await())))
    }
}

internal class QuickRestWorkoutLambda(
    val pages: List<*>,
    val exercises: List<*>,
    private val viewModel: WorkoutSessionViewModel
) : (WorkoutSessionState) -> WorkoutSessionState {
    /**
     * Produces the same CompletedState as BuildSessionResultLambda, holding the converted duration
     * in a local first, so 30 minutes becomes 1800 seconds.
     */
    override fun invoke(state: WorkoutSessionState): WorkoutSessionState {
        val completeDurationSeconds = TimeUnit.MINUTES.toSeconds(
            viewModel.workoutSessionManager.durationMinutes.toLong()
        )

        return WorkoutSessionState.CompletedState(
            viewModel.workoutPageFactory.createWorkoutCompletePages(
                viewModel.pageHolder,
                viewModel.workoutSessionManager.restSeconds,
                completeDurationSeconds,
                viewModel.workoutSessionManager.workoutStyle,
                viewModel.workoutSessionManager.isRecommended,
                viewModel.workoutSessionManager.name,
                viewModel.workoutSessionManager.isLoggedIn,
                pages,
                exercises
            )
        )
    }
}

/**
 * Any call ends the workout through the view model's next-button path, whatever the current page.
 */
internal class EordEventNextButtonCoroutine(
    private val viewModel: WorkoutSessionViewModel
) {
    suspend operator fun invoke() {
        viewModel.handleNextButtonClicked(WorkoutSessionEvent.FinishWorkout)
    }
}

/**
 * Runs onFinish in the caller's coroutine; any suspension or exception comes from the callback
 * itself.
 */
internal class TimerCleanupCoroutine(
    val onFinish: suspend () -> Unit
) {
    suspend operator fun invoke() {
        onFinish()
    }
}

/**
 * Adds no delay of its own and only awaits onNext in the caller's coroutine.
 */
internal class TimerFinishDelayCoroutine(
    val onNext: suspend () -> Unit
) {
    suspend operator fun invoke() {
        onNext()
    }
}

/**
 * Behaves exactly like EordEventNextButtonCoroutine, sending FinishWorkout to
 * handleNextButtonClicked.
 */
internal class TimerNextButtonCoroutine(
    private val viewModel: WorkoutSessionViewModel
) {
    suspend operator fun invoke() {
        viewModel.handleNextButtonClicked(WorkoutSessionEvent.FinishWorkout)
    }
}
