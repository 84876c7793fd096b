/*
 * Pairs an active flag with a tracking type, defaulting to inactive and NONE.
 */
package app.shred.android.data.entity

import app.shred.android.data.api.enums.TrackingType

data class ExerciseTrackingSettings (var isActive: Boolean = false,
                                     var type : TrackingType = TrackingType.NONE)
