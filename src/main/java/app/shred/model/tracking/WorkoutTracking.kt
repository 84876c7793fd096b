/*
 * Pairs a tracked flag with one TrackingType2 state; as a data class, equality compares both.
 */
package app.shred.model.tracking

data class WorkoutTracking(
    val isTracked: Boolean,
    val type: TrackingType2
)
