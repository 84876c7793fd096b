/*
 * Holds the display state for a cardio session selection: the chosen type and intensity, a display
 * name, circuit previews and a visibility flag.
 */
package app.shred.android.feature.workout.presentation.selection

import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingType

/**
 * Unlike the default selection model, this one carries no selected training plan.
 */
data class CardioSessionWorkoutSelectionUiModel(
    val selectedTrainingType: TrainingType,
    val selectedTrainingIntensity: TrainingIntensity,
    val displayName: String,
    val circuitPreviewModels: List<CircuitPreviewUiModel>,
    val showTrainingIntensityAndPlanSelection: Boolean
)
