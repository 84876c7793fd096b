/*
 * Marks the cardio exercise as finished by emitting the finished-exercise session action on the
 * page's action stream, and returns the tryEmit result.
 */
package app.shred.android.feature.workout.presentation.pages.cardio.handlers

import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.feature.workout.presentation.pages.cardio.CardioEquipmentExercisePageFragment

internal fun CardioEquipmentExercisePageFragment.startCardioListeners() =
        actionChannel.tryEmit(SessionAction.OnFinishedExercise)
