/*
 * Links a mutable list of workout types to a date held as a Long.
 */
package app.shred.android.model

data class DayWorkoutHistoryTypesModel(
    val type: MutableList<WorkoutTypeEnum>,
    val date: Long
)
