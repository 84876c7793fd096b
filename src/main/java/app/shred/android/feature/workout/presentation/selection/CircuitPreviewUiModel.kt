/*
 * Describes one circuit preview: the exercises it contains and its number of sets.
 */
package app.shred.android.feature.workout.presentation.selection

import app.shred.android.feature.workout.presentation.pages.circuit.model.ExerciseOverviewUiModel

data class CircuitPreviewUiModel(
    val exercises: List<ExerciseOverviewUiModel>,
    val circuitSetsQuantity: Int
)
