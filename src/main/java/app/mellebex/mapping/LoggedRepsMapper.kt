/*
 * Converts a stored logged-reps entity into the UI model by translating its complexity and measure
 * enums one to one, turning seconds into milliseconds and the reps quantity into text.
 */
package app.mellebex.mapping

import app.mellebex.model.LoggedReps
import app.mellebex.model.MeasureType
import app.mellebex.model.RepComplexity
import app.shred.android.feature.workoutMelleBex.data.api.LoggedRepComplexityEntity
import app.shred.android.feature.workoutMelleBex.data.api.LoggedRepMeasureTypeEntity
import app.shred.android.feature.workoutMelleBex.data.api.LoggedRepsEntity

fun LoggedRepsEntity.toModel(): LoggedReps {
    val uiComplexity = when (complexity) {
        LoggedRepComplexityEntity.TooEasy  -> RepComplexity.TooEasy
        LoggedRepComplexityEntity.Easy     -> RepComplexity.Easy
        // Good becomes NoDifficulty, the same rating the seek bar's middle position 2 selects.
        LoggedRepComplexityEntity.Good     -> RepComplexity.NoDifficulty
        LoggedRepComplexityEntity.Hard     -> RepComplexity.Hard
        LoggedRepComplexityEntity.TooHard  -> RepComplexity.TooHard
    }
    val uiMeasure = when (measureType) {
        // Lbs becomes WeightMeasure and Kg becomes LoadMeasure, while Sec gets NoMeasure.
        LoggedRepMeasureTypeEntity.Lbs   -> MeasureType.WeightMeasure
        LoggedRepMeasureTypeEntity.Kg    -> MeasureType.LoadMeasure
        LoggedRepMeasureTypeEntity.Reps  -> MeasureType.RepsMeasure
        LoggedRepMeasureTypeEntity.Sec   -> MeasureType.NoMeasure
    }
    return LoggedReps(
        timestampInMillis = timestampInSeconds * 1000,
        value           = value,
        repsQuantity    = repsQuantity.toString(),
        measureType     = uiMeasure,
        complexity      = uiComplexity
    )
}
