/*
 * Muscle split record with names and flags for bodyweight and muscle splits.
 */
package app.shred.model.tracking

data class MuscleSplit(
    val id: Int,
    val name: String,
    val uiName: String,
    val bodyWeightSplit: Boolean,
    val musclesSplit: Boolean
)
