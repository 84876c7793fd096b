/*
 * Plain holder for one weight-reps log entry; toModel fills timestamp in milliseconds.
 */
package app.shred.android.model

class WeightRepsLogModel(
    val difficultyPerforming: String,
    val measure: String,
    val repsQuantity: String,
    val timestamp: Long,
    val value: Int
)
