/*
 * Carries one step of a workout path from the API: its id, its position number and the nested half
 * workout it points to.
 */
package app.shred.android.data.api.response.v2

data class WorkoutPathResponse(
    val id: Int,
    val workoutNumber: Int,
    val workout: HalfWorkoutResponse
)
