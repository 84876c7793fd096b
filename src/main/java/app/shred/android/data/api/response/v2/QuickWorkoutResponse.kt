/*
 * Wraps one workout detail, held in the field named shred.
 */
package app.shred.android.data.api.response.v2

data class QuickWorkoutResponse (
    val shred: WorkoutDetailResponse
)
