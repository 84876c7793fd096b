/*
 * Holds one workout half with its display names and muscle split groups.
 */
package app.shred.android.data.api.response.v2

data class HalfWorkoutResponse(
    val id: Int,
    val displayName: String,
    val uiDisplayName: String?,
    val muscleSplit: List<MuscleGroupResponse>
)
