package app.shred.android.feature.workoutMelleBex.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The logged value with its unit and difficulty ("trackingInfo" of globalTrackExercise). */
@Serializable
data class MelleBexTrackingInfoRequestBody(
    val value: Double,
    val measure: LoggedRepMeasureTypeEntity,
    @SerialName("difficultyPerforming")
    val complexity: LoggedRepComplexityEntity,
)
