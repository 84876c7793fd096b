/*
 * Sealed exit result with one variant, which carries the chosen cardio equipment, the selected
 * body parts and an optional new training plan.
 */
package app.shred.android.feature.workout.customWorkout.ui

import app.shred.android.common.event.Handler2
import app.shred.android.data.api.enums.TrainingPlan

sealed class ExitAction : Handler2 {

    data class ExitScreen(
        val selectedCardioEquipment: String?,
        val selectedBodyParts: List<String>,
        val newSelectedTrainingPlan: TrainingPlan?
        ) : ExitAction()
}
