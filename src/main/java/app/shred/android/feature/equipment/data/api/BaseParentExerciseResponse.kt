/*
 * Wraps a single ParentExerciseEquipmentResponse in an exercise field.
 */
package app.shred.android.feature.equipment.data.api

data class BaseParentExerciseResponse(
    val exercise: ParentExerciseEquipmentResponse
)
