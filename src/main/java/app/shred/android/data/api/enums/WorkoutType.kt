/*
 * Names the workout kinds exchanged with the API, with value kept equal to the Gson name, and
 * converts the WorkoutDetail.WorkoutType2 domain type into them.
 */
package app.shred.android.data.api.enums

import app.shred.model.tracking.WorkoutDetail
import com.google.gson.annotations.SerializedName

enum class WorkoutType(val value: String){
    @SerializedName("Normal")
    NORMAL("Normal"),
    @SerializedName("Cardio Shred")
    CARDIO_SHRED("Cardio Shred"),
    @SerializedName("Shred")
    SHRED("Shred");

    companion object {
        fun fromWorkoutTypeDomainModel(type: WorkoutDetail.WorkoutType2): WorkoutType {
            return when (type) {
                WorkoutDetail.WorkoutType2.Interval -> CARDIO_SHRED
                WorkoutDetail.WorkoutType2.Amrap -> SHRED
                WorkoutDetail.WorkoutType2.Standard -> NORMAL
                // Free has no counterpart here, so callers must filter it out or handle
                // IllegalArgumentException.
                WorkoutDetail.WorkoutType2.Free -> throw IllegalArgumentException("type not supported")
            }
        }
    }
}
