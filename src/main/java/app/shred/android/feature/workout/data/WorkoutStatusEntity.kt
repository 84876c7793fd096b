/*
 * Models the workout status strings exchanged as JSON as a closed set of singleton objects. Each
 * object keeps its exact wire text in label, and getValue returns that label. StatusSerializer
 * maps incoming text back to the matching object, so the two directions agree only while every
 * label matches its branch in fromValue.
 */
package app.shred.android.feature.workout.data

import app.shred.android.common.network2.StringEntityType
import app.shred.android.common.network2.StringEntityTypeSerializer
import kotlinx.serialization.Serializable

@Serializable(with = WorkoutStatusEntity.StatusSerializer::class)
sealed class WorkoutStatusEntity (val label: String) : StringEntityType() {

    object RegularCircuit : WorkoutStatusEntity("Regular circuit in progress")
    object MuscleShred : WorkoutStatusEntity("Muscle shred in progress")
    object CardioShred : WorkoutStatusEntity("Cardio shred in progress")
    object PartiallyCompleted : WorkoutStatusEntity("Partially Completed")
    object WorkoutCompleted : WorkoutStatusEntity("Workout completed")
    object JustStarted : WorkoutStatusEntity("Just started")

    override fun getValue() = label

    object StatusSerializer : StringEntityTypeSerializer<WorkoutStatusEntity>() {

        /**
         * Matches exactly and case-sensitively, so "Partially completed" or text with extra
         * whitespace returns null rather than an object; a new status needs both an object above
         * and a branch here.
         */
        override fun fromValue(value: String): WorkoutStatusEntity? {
            return when (value) {
                "Regular circuit in progress" -> RegularCircuit
                "Muscle shred in progress" -> MuscleShred
                "Cardio shred in progress" -> CardioShred
                "Partially Completed" -> PartiallyCompleted
                "Workout completed" -> WorkoutCompleted
                "Just started" -> JustStarted

                else -> null
            }
        }
    }
}
