/*
 * Rx completion action that calls loadDayWorkouts on the history view model when run, passing the
 * workout, circuit and exercise ids captured at construction.
 */
package app.shred.android.logic.history.handlers

import app.shred.android.logic.history.WorkoutHistoryViewModel
import io.reactivex.functions.Action

class WorkoutHistoryRunnable(private val viewModel: WorkoutHistoryViewModel,
                             private val workoutId: Int,
                             private val circuitId: Int,
                             private val exerciseId: Int
) : Action {
    override fun run() = viewModel.loadDayWorkouts(workoutId, circuitId, exerciseId)
}
