/*
 * Models a serialized response holding a nullable integer code and message, both mutable vars.
 */
package app.shred.android.feature.workout.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CancelWorkoutResponseEntity(
    @SerialName("code")
    var code: Int?,
    @SerialName("message")
    var message: String?
)
