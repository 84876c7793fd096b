package completed.workout.response

/**
 * The workout a completed entry was made of: its id and name.
 */
data class WorkoutInfoResponse(
    var id: Int = 0,
    var name: String? = null,
)
