/*
 * Represents workout style names sent as JSON strings, with one singleton object per name that
 * keeps the exact wire text in label. getValue returns that label, and StyleSerializer turns
 * incoming text back into the object through fromValue. The two directions stay consistent only
 * while each object's label and its when branch carry the same string, so adding or renaming a
 * style means editing both places.
 */
package app.shred.android.feature.workout.data

import app.shred.android.common.network2.StringEntityType
import app.shred.android.common.network2.StringEntityTypeSerializer
import kotlinx.serialization.Serializable

@Serializable(with = WorkoutStyleEntity.StyleSerializer::class)
sealed class WorkoutStyleEntity (val label: String) : StringEntityType() {

    /**
     * Labels are compared verbatim, so punctuation is part of the value: "Bodyweight-Lean-X" and
     * "Lean-X" are separate styles.
     */
    object Bodyweight : WorkoutStyleEntity("Bodyweight")
    object BodyweightBasic : WorkoutStyleEntity("Bodyweight-Basic")
    object BodyweightAthlete : WorkoutStyleEntity("Bodyweight-Athlete")
    object BodyweightBand : WorkoutStyleEntity("Bodyweight-Band")
    object BodyweightKettle : WorkoutStyleEntity("Bodyweight-Kettle")
    object BodyweightDumbbell : WorkoutStyleEntity("Bodyweight-Dumbbell")
    object BodyweightLeanX : WorkoutStyleEntity("Bodyweight-Lean-X")
    object Basic : WorkoutStyleEntity("Basic")
    object GymStandard : WorkoutStyleEntity("GymStandard")
    object GymAthlete : WorkoutStyleEntity("GymAthlete")
    object LeanX : WorkoutStyleEntity("Lean-X")
    object CrossTrain : WorkoutStyleEntity("CrossTrain")
    object Tone : WorkoutStyleEntity("Tone")
    object BulkShred : WorkoutStyleEntity("BulkShred")
    /**
     * These labels contain spaces and parentheses; "Long Cardio" and "Long Cardio (Basic)" are
     * distinct values, not a prefix match.
     */
    object LongCardio : WorkoutStyleEntity("Long Cardio")
    object LongCardioBasic : WorkoutStyleEntity("Long Cardio (Basic)")
    object LongCardioBurn : WorkoutStyleEntity("Long Cardio (Burn)")
    object LongCardioHardcore : WorkoutStyleEntity("Long Cardio (Hardcore)")
    object Beginner : WorkoutStyleEntity("Beginner")

    override fun getValue() = label

    object StyleSerializer : StringEntityTypeSerializer<WorkoutStyleEntity>() {

        /**
         * Looks up an object by exact string equality and returns null for any unlisted text, e.g.
         * "bodyweight" in lower case or "Gym Standard" with a space.
         */
        override fun fromValue(value: String): WorkoutStyleEntity? {
            return when (value) {
                "Bodyweight" -> Bodyweight
                "Bodyweight-Basic" -> BodyweightBasic
                "Bodyweight-Athlete" -> BodyweightAthlete
                "Bodyweight-Band" -> BodyweightBand
                "Bodyweight-Kettle" -> BodyweightKettle
                "Bodyweight-Dumbbell" -> BodyweightDumbbell
                "Bodyweight-Lean-X" -> BodyweightLeanX
                "Basic" -> Basic
                "GymStandard" -> GymStandard
                "GymAthlete" -> GymAthlete
                "Lean-X" -> LeanX
                "CrossTrain" -> CrossTrain
                "Tone" -> Tone
                "BulkShred" -> BulkShred
                "Long Cardio" -> LongCardio
                "Long Cardio (Basic)" -> LongCardioBasic
                "Long Cardio (Burn)" -> LongCardioBurn
                "Long Cardio (Hardcore)" -> LongCardioHardcore
                "Beginner" -> Beginner
                else -> null
            }
        }
    }
}
