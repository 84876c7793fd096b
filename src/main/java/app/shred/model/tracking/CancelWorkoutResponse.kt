/*
 * Holds the single success flag reported for a workout cancellation.
 */
package app.shred.model.tracking

data class CancelWorkoutResponse(
    val success: Boolean
)
