/*
 * Holds a single WorkoutModel whose reference can be replaced after construction.
 */
package app.shred.android.model

data class Training(
    var workout: WorkoutModel,
)
