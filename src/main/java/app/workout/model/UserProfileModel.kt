/*
 * Immutable profile counters, all required when constructed.
 */
package app.workout.model

data class UserProfileModel(
    val workoutQuantity: Int,
    val followersQuantity: Int,
    val followingQuantity: Int,
    val cheersReceived: Int
)
