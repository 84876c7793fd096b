/*
 * Wraps one page of completed workouts with its paging info.
 */
package completed.workout.response

data class CompletedWorkoutsResponse(
    var pagination: PagingInfoResponse ? = null,
    var data: List<CompletedWorkoutInfoResponse> ? = null,
)
