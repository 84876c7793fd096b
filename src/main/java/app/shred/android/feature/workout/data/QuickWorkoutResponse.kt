package app.shred.android.feature.workout.data

import kotlinx.serialization.Serializable

// This class is used to map the json response onto a type

@Serializable
data class QuickWorkoutResponse (
    var shred: WorkoutDetailEntity
)
