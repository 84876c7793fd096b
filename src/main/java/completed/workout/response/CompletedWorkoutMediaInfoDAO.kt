package completed.workout.response

/**
 * A photo or video attached to a completed workout: its id, kind and address.
 */
data class CompletedWorkoutMediaInfoDAO(
    var id: Int = 0,
    var type: String? = null,
    var url: String? = null,
)
