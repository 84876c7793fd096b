/*
 * Thin wrappers that turn nullable stored strings into set-type and tracking-type enums by
 * delegating to each enum's fromString.
 */
package app.shred.android.data.dao

import app.shred.android.data.api.enums.ExerciseSetType
import app.shred.android.data.api.enums.TrackingType

object ExerciseEnumParsers {
    fun parseExerciseSetType(value: String?): ExerciseSetType = ExerciseSetType.fromString(value)

    fun parseTrackingType(value: String?): TrackingType = TrackingType.fromString(value)
}
