/*
 * Maps workout tracking types to and from their string labels for serialization. Each label
 * belongs to exactly one singleton object, and the nested serializer turns incoming strings back
 * into those objects.
 */
package app.shred.android.feature.workout.data

import app.shred.android.common.network2.StringEntityType
import app.shred.android.common.network2.StringEntityTypeSerializer
import kotlinx.serialization.Serializable

@Serializable(with = WorkoutTrackingTypeEntity.WorkoutTrackingTypeEntitySerializer::class)
sealed class WorkoutTrackingTypeEntity(val label: String) : StringEntityType() {
    object RepsType : WorkoutTrackingTypeEntity("Reps")
    object WeightType : WorkoutTrackingTypeEntity("Weight")
    object TimeType : WorkoutTrackingTypeEntity("Time")
    object DisabledType : WorkoutTrackingTypeEntity("Disabled")
    object EmptyType : WorkoutTrackingTypeEntity("")

    /**
     * Supplies the label as the string that gets serialized.
     */
    override fun getValue(): String = label

    object WorkoutTrackingTypeEntitySerializer : StringEntityTypeSerializer<WorkoutTrackingTypeEntity>() {
        /**
         * Returns null for any string other than the five labels. An empty string resolves to
         * EmptyType, so keep this mapping in step with the objects above.
         */
        override fun fromValue(value: String): WorkoutTrackingTypeEntity? {
            return when (value) {
                "Reps" -> RepsType
                "Weight" -> WeightType
                "Time" -> TimeType
                "Disabled" -> DisabledType
                "" -> EmptyType
                else -> null
            }
        }
    }
}
