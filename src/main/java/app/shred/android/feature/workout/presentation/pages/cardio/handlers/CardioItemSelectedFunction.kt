/*
 * Turns a tap on a quick-selection item on the cardio equipment selection page into an
 * equipment-selected session action that carries the tapped model.
 */
package app.shred.android.feature.workout.presentation.pages.cardio.handlers

import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.feature.workout.presentation.pages.QuickSelectionUiModel
import app.shred.android.feature.workout.presentation.pages.cardio.CardioEquipmentSelectionPageFragment

/**
 * Returns the Boolean result of tryEmit to the caller.
 */
internal fun CardioEquipmentSelectionPageFragment.onItemSelected(
        quickSelectionUiModel: QuickSelectionUiModel,
) = actionChannel.tryEmit(SessionAction.CardioEquipmentSelected(equipment = quickSelectionUiModel))
