/*
 * Bundles a user, their optional last workout and tracking info, which defaults to null.
 */
package app.user.model2

import app.shred.android.data.api.response.TrackingResponse

data class UserResponse(
    var user: User,
    var lastWorkout: UserLastWorkout?,
    var trackingInfo: TrackingResponse? = null,
)
