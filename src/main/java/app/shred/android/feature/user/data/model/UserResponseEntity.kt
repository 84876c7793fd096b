/*
 * The /user payload inside BaseResponse. With default Json settings, user must be present, and
 * last_workout must appear even when null.
 */
package app.shred.android.feature.user.data.model

import app.shred.android.data.api.response.User
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UserResponseEntity(
    @SerialName("user")
    var user: User,
    @SerialName("last_workout")
    var lastWorkout: UserLastWorkoutEntity?,
    // Not part of the payload; always keep their defaults.
    @Transient
    val trackingInfo: Any? = null,
    @Transient
    val progress: List<Any> = emptyList()
)
