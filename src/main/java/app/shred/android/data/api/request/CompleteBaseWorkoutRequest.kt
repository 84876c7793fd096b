/*
 * Mutable Gson body that reports a workout's end state. It carries the status and interruption
 * flag, timing, the completed muscle and cardio shred parts, the exercise, set and circuit
 * position, path progress, and duration and quantity counters with M and C variants.
 */
package app.shred.android.data.api.request

import app.shred.android.data.api.enums.WorkoutStatusOldEntity
import com.google.gson.annotations.SerializedName

class CompleteBaseWorkoutRequest (
    @SerializedName("workout_id")
    var workoutId: Int? = null,
    @SerializedName("workout_status")
    var workoutStatusOldEntity: WorkoutStatusOldEntity? = null,
    var isInterrupted: Boolean = false,
    var lastChangedAt: String? = null,
    var duration: Long = 0L,
    var completed: Boolean? = null,
    @SerializedName ("completed_muscle_shred")
    var completedMuscleShred: Boolean = false,
    @SerializedName ("completed_cardio_shred")
    var completedCardioShred: Boolean = false,
    @SerializedName("exercise_index")
    var exerciseIndex: Int = 0,
    @SerializedName("set_index")
    var setIndex: Int = 0,
    @SerializedName("circuit_index")
    var circuitIndex: Int = 0,
    @SerializedName("shred_id")
    var shredId: Int? = null,
    @SerializedName("path_progress")
    var pathProgress: Int = 0,
    @SerializedName("last_path_workout_number")
    var lastPathWorkoutNumber: Int = -1,
    var durationM: Int = 0,
    var durationC: Int = 0,
    var clientStartTimestamp: Long = 0L,
    var exercisesQuantity: Int = 0,
    var exercisesQuantityM: Int = 0,
    var exercisesQuantityC: Int = 0,
    var videoQuantity: Int = 0,
    var videoQuantityC: Int = 0,
    var videoQuantityM: Int = 0,
)
