/*
 * Mutable summary of one finished workout; every field has a default, so an empty instance can be
 * created and filled in later.
 */
package app.workout.model

import app.shred.android.data.api.enums.TrainingType

data class CompletedWorkoutModel(
    var id: Int = 0,
    var type: String? = null,
    var style: TrainingType? = null,
    var date: String? = null,
    var duration: Long = 0,
    var workoutName: String? = null,
    var totalExercisesCompleted: Int = 0,
    var media: String? = null,
    var caloriesBurned: Int = 0,
    var muscleSplits: List<String>? = null
)
