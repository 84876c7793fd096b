/*
 * Sorts exercise details by id in ascending order; any element that is null or not an
 * ExerciseDetail makes the cast throw.
 */
package app.shred.android.feature.workout.circuit

import app.shred.model.tracking.WorkoutDetail

internal class PositionComparator<T : Any?> : Comparator<T> {
    override fun compare(actualLeft: T, actualRight: T) = compareValues(
        (actualLeft as WorkoutDetail.Circuit.CircuitRound.ExerciseDetail).id,
        (actualRight as WorkoutDetail.Circuit.CircuitRound.ExerciseDetail).id
    )
}
