/*
 * Turns a tracking response into ExerciseTrackingSettings, passing the active flag and then the
 * type by position.
 */
package app.shred.android.data.api.response.v2

import app.shred.android.data.entity.ExerciseTrackingSettings

fun TrackingResponse.toExerciseTrackingSettings() = ExerciseTrackingSettings(this.isActive, this.type)
