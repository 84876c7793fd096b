/*
 * Pairs a shred id with a progress id for a quick workout.
 */
package app.shred.model.tracking

data class QuickWorkoutInfo(
    val shredId: Int,
    val progressId: Int,
)
