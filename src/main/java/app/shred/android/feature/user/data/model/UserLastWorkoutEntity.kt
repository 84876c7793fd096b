/*
 * Where the user's last workout stands, decoded under UserResponseEntity's last_workout key. Every
 * field is a nullable var defaulting to null, so kotlinx accepts any missing key and callers must
 * null-check each value.
 */
package app.shred.android.feature.user.data.model

import app.shred.android.feature.workout.data.WorkoutDetailEntity
import app.shred.android.feature.workout.data.WorkoutStatusEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserLastWorkoutEntity(
    @SerialName("workout")
    var workout: WorkoutDetailEntity? = null,
    @SerialName("circuit_index")
    var circuitIndex: Int? = null,
    @SerialName("exercise_index")
    var exerciseIndex: Int? = null,
    @SerialName("last_changed_at")
    var lastChangedAt: Long? = null,
    @SerialName("workout_status")
    var workoutStatus: WorkoutStatusEntity? = null,
    @SerialName("set_index")
    var setIndex: Int? = null,
    @SerialName("progressID")
    var progressID: Int? = null,
    @SerialName("shreds")
    var shreds: ArrayList<WorkoutDetailEntity>? = null
)
