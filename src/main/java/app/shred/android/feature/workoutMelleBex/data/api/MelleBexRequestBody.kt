package app.shred.android.feature.workoutMelleBex.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of POST globalTrackExercise: one logged set of an exercise in a workout progress. */
@Serializable
data class MelleBexRequestBody(
    @SerialName("exerciseID")
    val parentExerciseId: Int,
    @SerialName("progressID")
    val workoutProgressId: Int,
    val repsQuantity: String?,
    val trackingInfo: MelleBexTrackingInfoRequestBody?,
)
