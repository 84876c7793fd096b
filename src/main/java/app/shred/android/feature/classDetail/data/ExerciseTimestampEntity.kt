/*
 * Pairs an exercise name with a seconds timestamp, serialized under JSON keys "timestamp" and
 * "exercise".
 */
package app.shred.android.feature.classDetail.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExerciseTimestampEntity(

    @SerialName("timestamp")
    val timestampInSeconds: Double,

    @SerialName("exercise")
    val exerciseName: String
)
