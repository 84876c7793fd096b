/*
 * First action of the workout complete page: emits the show-settings session action and returns
 * the tryEmit result.
 */
package app.shred.android.feature.workout.presentation.pages.circuit.handlers

import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.feature.workout.presentation.pages.circuit.WorkoutCompletePageFragment

internal fun WorkoutCompletePageFragment.runWorkoutCompleteFirstAction() =
        actionChannel.tryEmit(SessionAction.OnShowSettings)
