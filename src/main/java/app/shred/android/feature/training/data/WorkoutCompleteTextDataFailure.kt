/*
 * Defines a data-layer failure type with one case, for when no workout text is found.
 */
package app.shred.android.feature.training.data

import app.shred.android.common.error.Failure

sealed class WorkoutCompleteTextDataFailure : Failure.DataFailure() {
    object NoWorkoutTextFound : WorkoutCompleteTextDataFailure()
}
