/*
 * Defines the kotlinx.serialization model for a workout detail payload, nested as workout →
 * circuits → exercises → parent exercise and sets. Sealed classes turn fixed wire strings or
 * integers into singleton objects through their own serializers. The workout type maps any unknown
 * string to WorkoutNone. Circuit type and seat position return null from fromValue for unknown
 * strings. The resistance serializer logs an unknown value and then throws.
 */
package app.shred.android.feature.workout.data

import app.shred.android.common.network2.IntEntityType
import app.shred.android.common.network2.IntEntityTypeSerializer
import app.shred.android.common.network2.StringEntityType
import app.shred.android.common.network2.StringEntityTypeSerializer
import app.shred.android.feature.workoutPath.data.MuscleSplitEntity
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.logging.Timber

/**
 * Under default Json settings, every property here lacks a default and so is a required key even
 * when nullable. The JSON key "level" fills the style property, not a property named level.
 */
@Serializable
@Suppress("PropertyName")
data class WorkoutDetailEntity(
    @SerialName("id")
    val id: Int,
    @SerialName("name")
    val name: String?,
    @SerialName("circuits")
    val circuits: List<CircuitEntity>?,
    @SerialName("display_name")
    val displayName: String?,
    @SerialName("ui_display_name")
    val uiDisplayName: String?,
    @SerialName("equipment")
    val equipment: List<EquipmentEntity>?,
    @SerialName("has_premium_equipment")
    val hasPremiumEquipment: Boolean?,
    @SerialName("intensity")
    val intensity: IntensityTypeEntity?,
    @SerialName("is_active")
    val isActive: Boolean?,
    @SerialName("is_recommended")
    val isRecommended: Boolean?,
    @SerialName("level")
    val style: WorkoutStyleEntity?,
    @SerialName("muscle_split")
    val muscleSplit: List<MuscleSplitEntity>?,
    @SerialName("workout_type")
    val workoutType: WorkoutTypeEntity?
) {

    /**
     * Matching is exact and case-sensitive, so "Normal" gives WorkoutNormal while "normal" falls
     * through to WorkoutNone. "Cardio Shred" here is a separate value from CircuitCardioShred,
     * which uses the same text.
     */
    @Serializable(with = WorkoutTypeEntity.WorkoutTypeSerializer::class)
    sealed class WorkoutTypeEntity(private val value: String) : StringEntityType() {
        /**
         * Returns the constructor string, which is the same text that fromValue below maps back to
         * this object.
         */
        override fun getValue(): String = value

        object WorkoutNormal: WorkoutTypeEntity("Normal")
        object WorkoutCardioShred: WorkoutTypeEntity("Cardio Shred")
        object WorkoutShred: WorkoutTypeEntity("Shred")
        // This handles cases where value is not recognized
        object WorkoutNone: WorkoutTypeEntity("None")

        /**
         * fromValue never returns null, so a new server value such as "Cardio" decodes as
         * WorkoutNone instead of failing.
         */
        object WorkoutTypeSerializer : StringEntityTypeSerializer<WorkoutTypeEntity>() {
            override fun fromValue(value: String): WorkoutTypeEntity = when (value) {
                "Normal" -> WorkoutNormal
                "Cardio Shred" -> WorkoutCardioShred
                "Shred" -> WorkoutShred
                else -> WorkoutNone
            }
        }
    }

    /**
     * Both rest durations are var, so they can be changed after decoding, while exercises and
     * setsQuantity must be present and non-null.
     */
    @Serializable
    data class CircuitEntity(
        @SerialName("id")
        val id: Int?,
        @SerialName("exercises")
        val exercises: List<ExerciseDetailEntity>,
        @SerialName("rest_between_circuits_time")
        var restBetweenCircuitsTimeSeconds: Long?,
        @SerialName("rest_time")
        var restTimeSeconds: Long?,
        @SerialName("sets_quantity")
        val setsQuantity: Int,
        @SerialName("type")
        val type: CircuitTypeEntity?
    ) {

        /**
         * Unlike WorkoutTypeEntity, this type has no fallback object for unrecognised strings.
         */
        @Serializable(with = CircuitTypeEntity.CircuitTypeSerializer::class)
        sealed class CircuitTypeEntity(private val value: String) : StringEntityType() {
        override fun getValue(): String = value

            object CircuitStandard: CircuitTypeEntity("Circuit")
            object CircuitMuscleShred: CircuitTypeEntity("Muscle Shred")
            object CircuitCardioShred: CircuitTypeEntity("Cardio Shred")

            object CircuitTypeSerializer : StringEntityTypeSerializer<CircuitTypeEntity>() {
                /**
                 * Any string other than the three exact literals, for example "circuit" in lower
                 * case, yields null.
                 */
                override fun fromValue(value: String): CircuitTypeEntity? {
                    return when (value) {
                        "Circuit" -> CircuitStandard
                        "Muscle Shred" -> CircuitMuscleShred
                        "Cardio Shred" -> CircuitCardioShred
                        else -> null
                    }
                }
            }
        }

        /**
         * Only the four cardio properties default to null, so only those keys may be left out of
         * the JSON. The remaining properties are required keys.
         */
        @Serializable
        @Suppress("PropertyName", "VariableNaming")
        data class ExerciseDetailEntity(
            @SerialName("id")
            val id: Int?,
            @SerialName("parent_exercise")
            val parentExercise: ParentExerciseEntity,
            @SerialName("rest")
            var restInSeconds: Long?,
            @SerialName("sets")
            val sets: List<ExerciseSetEntity>,
            @SerialName("speed")
            val cardioSpeed: CardioSpeedEntity? = null,
            @SerialName("incline")
            val cardioIncline: Int? = null,
            @SerialName("resistance")
            val cardioResistance: CardioResistanceEntity? = null,
            @SerialName("seated")
            val cardioSeatPosition: CardioSeatPositionEntity? = null,
            @SerialName("text")
            val text: String?,
            @SerialName("tips")
            val tips: String?,
            @SerialName("type")
            val repType: RepTypeEntity?
        ) {

            /**
             * JSON keys mix camelCase and snake_case, so each SerialName must match the server
             * spelling exactly. videoFile is the only non-nullable property, so a payload where it
             * is missing or null fails to decode. equipment is a list of lists of equipment
             * entries.
             */
            @Serializable
            data class ParentExerciseEntity(
                @SerialName("id")
                val id: Int?,
                @SerialName("displayName")
                val displayName: String?,
                @SerialName("alternates_arr")
                val alternateExercises: List<ExerciseEntity>?,
                @SerialName("coaching")
                val coaching: List<CoachingEntity>?,
                @SerialName("muscleGroups")
                val muscleGroups: List<MuscleSplitEntity>?,
                @SerialName("tracking")
                val workoutTracking: WorkoutTrackingEntity?,
                @SerialName("cover")
                val relativeCoverImageUri: String?,
                @SerialName("default_tip")
                val defaultTip: String?,
                @SerialName("equipment")
                val equipment: List<List<EquipmentDetailEntity>>?,
                @SerialName("name")
                val name: String?,
                @SerialName("useDefaultRepType")
                val useDefaultRepType: Boolean?,
                @SerialName("video")
                val videoId: String?,
                @SerialName("videoFile")
                val videoFile: String
            )

            /**
             * value is a String even when it holds a number, so any numeric handling is left to
             * the code that reads it.
             */
            @Serializable
            data class ExerciseSetEntity(
                @SerialName("id")
                val id: Int?,
                @SerialName("number")
                val number: Int?,
                @SerialName("value")
                val value: String?
            )

            /**
             * Five singleton objects carry the integers 0 to 4. CardioSpeedSerializer overrides
             * nothing, so its mapping from integer to object comes entirely from
             * IntEntityTypeSerializer.
             */
            @Serializable(with = CardioSpeedEntity.CardioSpeedSerializer::class)
            sealed class CardioSpeedEntity(private val value: Int) : IntEntityType()
            {
                override fun getValue(): Int = value
                object SpeedZero: CardioSpeedEntity(0)
                object SpeedOne: CardioSpeedEntity(1)
                object SpeedTwo: CardioSpeedEntity(2)
                object SpeedThree: CardioSpeedEntity(3)
                object SpeedFour: CardioSpeedEntity(4)

                object CardioSpeedSerializer: IntEntityTypeSerializer<CardioSpeedEntity>()
            }

            /**
             * A resistance is either one of four named levels or a raw integer held in
             * IntValEntity. Both forms travel as JSON strings.
             */
            @Serializable(with = CardioResistanceEntity.CardioResistanceSerializer::class)
            sealed class CardioResistanceEntity {
                object HeavyResistance: CardioResistanceEntity()
                object LightResistance: CardioResistanceEntity()
                object MediumResistance: CardioResistanceEntity()
                object MaxResistance: CardioResistanceEntity()
                data class IntValEntity(val value: Int): CardioResistanceEntity()

                /**
                 * Subclasses supply only parseValue. Encoding and error handling here are shared
                 * by every subclass.
                 */
                abstract class ResistanceSerializerBase : KSerializer<CardioResistanceEntity> {
                    abstract fun parseValue(value: String): CardioResistanceEntity?

                    override val descriptor: SerialDescriptor =
                        PrimitiveSerialDescriptor("ResistanceEntityType", PrimitiveKind.STRING)

                    /**
                     * The value is decoded as a string and passed to parseValue, and the !! turns
                     * a null result into a NullPointerException. The catch logs the raw text and
                     * rethrows. For example, "Extreme" parses to null, which logs "Failed to
                     * decode String: Extreme" before the exception reaches the caller. If
                     * decodeString itself fails, decodedValue is still null and the log shows
                     * "null".
                     */
                    override fun deserialize(decoder: Decoder): CardioResistanceEntity {
                        var decodedValue: String? = null
                        try {
                            decodedValue = decoder.decodeString()
                            return parseValue(decodedValue)!!
                        } catch (e: Exception) {
                            Timber.info("Failed to decode String: $decodedValue")
                            throw e // throw exception rather than return null
                        }
                    }

                    /**
                     * The when covers every sealed subtype, so it needs no else branch.
                     * IntValEntity(7) is written as "7", which parseValue reads back as
                     * IntValEntity(7). Input "007" also decodes to IntValEntity(7) but is written
                     * back as "7".
                     */
                    override fun serialize(encoder: Encoder, value: CardioResistanceEntity) {
                        when (value) {
                            is LightResistance -> encoder.encodeString("Light")
                            is MediumResistance -> encoder.encodeString("Medium")
                            is HeavyResistance -> encoder.encodeString("Heavy")
                            is MaxResistance -> encoder.encodeString("Max")
                            is IntValEntity -> encoder.encodeString(value.value.toString())
                        }
                    }
                }

                object CardioResistanceSerializer : ResistanceSerializerBase() {
                    /**
                     * The named levels are checked before the numeric test, and the comparisons
                     * are case-sensitive, so "light" yields null. Because toIntOrNull accepts a
                     * leading sign, "-3" becomes IntValEntity(-3).
                     */
                    override fun parseValue(value: String): CardioResistanceEntity? = when {
                        value == "Light" -> LightResistance
                        value == "Medium" -> MediumResistance
                        value == "Heavy" -> HeavyResistance
                        value == "Max" -> MaxResistance
                        value.toIntOrNull() != null -> IntValEntity(value.toInt())
                        else -> null
                    }
                }
            }

            /**
             * Unknown strings yield null from fromValue here, just as they do for
             * CircuitTypeEntity.
             */
            @Serializable(with = CardioSeatPositionEntity.CardioSeatPositionSerializer::class)
            sealed class CardioSeatPositionEntity(private val value: String) : StringEntityType() {
        override fun getValue(): String = value

                object SeatOffSeat: CardioSeatPositionEntity("Off Seat")
                object SeatSeated: CardioSeatPositionEntity("Seated")

                object CardioSeatPositionSerializer : StringEntityTypeSerializer<CardioSeatPositionEntity>() {
                    override fun fromValue(value: String): CardioSeatPositionEntity? {
                        return when (value) {
                            "Off Seat" -> SeatOffSeat
                            "Seated" -> SeatSeated
                            else -> null
                        }
                    }
                }
            }
        }
    }

    /**
     * The empty companion lets other code declare extension functions or properties on
     * WorkoutDetailEntity.Companion.
     */
    companion object;
}
