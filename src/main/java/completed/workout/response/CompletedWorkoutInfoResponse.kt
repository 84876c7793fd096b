/*
 * Holds one completed workout record; every field has a default, so an instance can be built with
 * no arguments.
 */
package completed.workout.response

data class CompletedWorkoutInfoResponse(
    var id: Int = 0,
    var type: String? = null,
    var date: String? = null,
    var duration: Long = 0,
    var workout: WorkoutInfoResponse ? = null,
    var totalExercisesCompleted: Int = 0,
    var media: List<CompletedWorkoutMediaInfoDAO?>? = null,
    var caloriesBurned: Int = 0,
)
