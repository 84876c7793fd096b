/*
 * Carries what the options sheet renders: the parent name for the replace prompt, the accent
 * colour resource, an optional tracking type, and the carousel's alternates.
 */
package app.workout.alternate

import androidx.annotation.ColorRes
import app.shred.model.tracking.TrackingType2

data class WorkoutExerciseOptionsUiModel(
    val parentExerciseName: String,
    @ColorRes val accentColorRes: Int,
    val trackingType: TrackingType2?,
    val alternateExercises: List<AlternateExerciseOptionUiModel>
) {
    data class AlternateExerciseOptionUiModel (
        val exerciseId: Int,
        val exerciseName: String,
        val firstEquipment: String?,
        val imageUrl: String?
    )
}
