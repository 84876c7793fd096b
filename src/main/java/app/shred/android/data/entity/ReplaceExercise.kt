/*
 * Records swapping one parent exercise for another in a workout.
 */
package app.shred.android.data.entity

data class ReplaceExercise(
    var workoutId: Int,
    var parentExerciseId: Int,
    var replaceParentExerciseId: Int,
    var always: Boolean,

    )
