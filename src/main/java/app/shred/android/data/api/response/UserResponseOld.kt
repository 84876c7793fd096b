/*
 * Bundles a user, their progress list, an optional last workout and tracking info into one
 * response read through Gson.
 */
package app.shred.android.data.api.response

import app.shred.android.data.entity.UserProgress
import com.google.gson.annotations.SerializedName

/**
 * Gson matches trackingInfo by its own property name.
 */
class UserResponseOld(
    @SerializedName("user")
    var user: User,

    @SerializedName("progress")
    var progress: ArrayList<UserProgress>,

    @SerializedName("last_workout")
    val lastWorkout: LastWorkout? = null,

    var trackingInfo: TrackingResponse
)
