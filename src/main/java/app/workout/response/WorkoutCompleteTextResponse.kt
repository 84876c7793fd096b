package app.workout.response

/**
 * The message shown after a completed workout; null when the server has none.
 */
data class WorkoutCompleteTextResponse(
    val workoutCompleteText: String? = null
)
