/*
 * Pairs an exercise name with a time in milliseconds.
 */
package app.classdetail.model

data class ExerciseTimestamp(
    val timestampInMillis: Long,
    val exerciseName: String
)
