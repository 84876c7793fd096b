/*
 * Defines a data-layer failure whose one case covers not getting workout group data.
 */
package app.shred.android.feature.workout.data

import app.shred.android.common.error.Failure

sealed class CustomWorkoutDataFailure: Failure.DataFailure() {
    object FailedToGetWorkoutGroupData : CustomWorkoutDataFailure()
}
