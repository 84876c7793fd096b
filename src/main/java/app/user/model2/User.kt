/*
 * User profile for the app: id, names, contact details, settings and workout counters, with first
 * name, live-workouts flag and workout count always set.
 */
package app.user.model2

import app.shred.android.data.api.response.UserSettings

data class User(
    val id: Int,
    val firstName: String,
    val lastName: String?,
    val email: String?,
    val registrationDateEpochSec: Long?,
    val username: String?,
    val settings: UserSettings?,
    val isLiveWorkouts: Boolean,
    val partOfWorkoutsWithShreds: Float?,
    val workoutQuantity: Int,
)
