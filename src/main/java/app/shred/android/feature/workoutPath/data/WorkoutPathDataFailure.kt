/*
 * Defines the data-layer failure used when workout path data cannot be obtained.
 */
package app.shred.android.feature.workoutPath.data

import app.shred.android.common.error.Failure

sealed class WorkoutPathDataFailure : Failure.DataFailure() {
    object FailedToGetWorkoutPath : WorkoutPathDataFailure()
}
