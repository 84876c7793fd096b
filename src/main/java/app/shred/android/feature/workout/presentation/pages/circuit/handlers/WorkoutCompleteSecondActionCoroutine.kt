/*
 * Second action of the workout complete page: emits the previous-clicked session action and
 * returns the tryEmit result.
 */
package app.shred.android.feature.workout.presentation.pages.circuit.handlers

import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.feature.workout.presentation.pages.circuit.WorkoutCompletePageFragment

internal fun WorkoutCompletePageFragment.runWorkoutCompleteSecondAction() =
        actionChannel.tryEmit(SessionAction.OnPreviousClicked)
