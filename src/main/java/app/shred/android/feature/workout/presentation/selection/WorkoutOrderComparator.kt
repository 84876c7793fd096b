/*
 * Orders exercise details by ascending id through compareValues.
 */
package app.shred.android.feature.workout.presentation.selection

import app.shred.model.tracking.WorkoutDetail

class WorkoutOrderComparator<T> : Comparator<T> {

    /**
     * Both arguments are cast, so any element of another type throws ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o1 as WorkoutDetail.Circuit.CircuitRound.ExerciseDetail).id,
        (o2 as WorkoutDetail.Circuit.CircuitRound.ExerciseDetail).id
    )

}
