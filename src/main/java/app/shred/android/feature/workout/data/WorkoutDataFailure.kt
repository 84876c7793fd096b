/*
 * Singleton data-layer failures for fetching, starting and updating a workout, grouped under
 * Failure.DataFailure.
 */
package app.shred.android.feature.workout.data

import app.shred.android.common.error.Failure

sealed class WorkoutDataFailure : Failure.DataFailure() {

	object FailedToGetWorkout : WorkoutDataFailure()

	object FailedToStartWorkout : WorkoutDataFailure()

	object FailedToUpdateWorkout : WorkoutDataFailure()
}
