/*
 * Holds the display state for a default workout selection: the chosen plan, type and intensity, a
 * display name, circuit previews and a visibility flag.
 */
package app.shred.android.feature.workout.presentation.selection

import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.data.api.enums.TrainingType

/**
 * Same fields as the cardio model, plus the selected training plan.
 */
data class DefaultWorkoutSelectionUiModel(
    val selectedTrainingPlan: TrainingPlan,
    val selectedTrainingType: TrainingType,
    val selectedTrainingIntensity: TrainingIntensity,
    val displayName: String,
    val circuitPreviewModels: List<CircuitPreviewUiModel>,
    val showTrainingIntensityAndPlanSelection: Boolean
)
