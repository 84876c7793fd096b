/*
 * Gson-serialized request body that ties an exercise and a workout progress entry to a reps count
 * and optional tracking details.
 */
package app.shred.android.model

import com.google.gson.annotations.SerializedName

data class TrackingDataRequest(
    @SerializedName("exerciseID") val parentExerciseId: Int,
    @SerializedName("progressID") val workoutProgressId: Int,
    @SerializedName("repsQuantity") val repsQuantity: String,
    @SerializedName("trackingInfo") val trackingInfoRequestBody: TrackingInfoRequestBody?
)
