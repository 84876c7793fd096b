/*
 * Maps between the training program names exchanged as strings, the TrainingType constants, the
 * WorkoutStyle domain model and CardioStyle. Gson and kotlinx.serialization read and write
 * constants through the annotation names, while value() and fromString produce and parse the same
 * strings by hand for code that handles raw text. styleToTrainingType and toWorkoutStyle convert
 * to and from the domain model. The four LONG_CARDIO constants are tied to CardioStyle through
 * their strings and through toCardioStyle. humanReadableString gives display labels that are not
 * unique and are not parsed back.
 */
package app.shred.android.data.api.enums

import app.shred.android.feature.workout.domain.WorkoutStyle
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName

enum class TrainingType {
    /**
     * Has no serialized-name annotation, so both Gson and kotlinx.serialization read and write the
     * constant name BODY_WEIGHT, whereas value() gives "BodyWeight".
     */
    BODY_WEIGHT,
    /**
     * Each pair of annotations must carry the same text, or Gson and kotlinx.serialization will
     * disagree on the string for that constant.
     */
    @SerializedName("Beginner")
    @SerialName("Beginner")
    BEGINNER,
    @SerializedName("Basic")
    @SerialName("Basic")
    GYM_BASIC,
    @SerializedName("GymStandard")
    @SerialName("GymStandard")
    GYM_STANDARD,
    @SerializedName("GymAthlete")
    @SerialName("GymAthlete")
    GYM_ATHLETE,
    @SerializedName("Lean-X")
    @SerialName("Lean-X")
    LEAN_X,
    @SerializedName("CrossTrain")
    @SerialName("CrossTrain")
    CROSS_TRAIN,
    @SerializedName("Tone")
    @SerialName("Tone")
    TONE,
    @SerializedName("BulkShred")
    @SerialName("BulkShred")
    BULK_SHRED,
    @SerializedName("Bodyweight-Basic")
    @SerialName("Bodyweight-Basic")
    BODYWEIGHT_BASIC,
    @SerializedName("Bodyweight")
    @SerialName("Bodyweight")
    BODYWEIGHT_CLASSIC,
    @SerializedName("Bodyweight-Athlete")
    @SerialName("Bodyweight-Athlete")
    BODYWEIGHT_ATHLETE,
    @SerializedName("Bodyweight-Band")
    @SerialName("Bodyweight-Band")
    BODYWEIGHT_BAND,
    @SerializedName("Bodyweight-Kettle")
    @SerialName("Bodyweight-Kettle")
    BODYWEIGHT_KETTLE,
    @SerializedName("Bodyweight-Dumbbell")
    @SerialName("Bodyweight-Dumbbell")
    BODYWEIGHT_DUMBBELL,
    @SerializedName("Bodyweight-Lean-X")
    @SerialName("Bodyweight-Lean-X")
    BODYWEIGHT_LEAN_X,
    /**
     * These four names are literals, while value() and fromString use CardioStyle values for the
     * same constants, so serialization and the manual mapping agree only while those values equal
     * these strings.
     */
    @SerializedName("Long Cardio")
    @SerialName("Long Cardio")
    LONG_CARDIO,
    @SerializedName("Long Cardio (Basic)")
    @SerialName("Long Cardio (Basic)")
    LONG_CARDIO_BASIC,
    @SerializedName("Long Cardio (Burn)")
    @SerialName("Long Cardio (Burn)")
    LONG_CARDIO_BURN,
    @SerializedName("Long Cardio (Hardcore)")
    @SerialName("Long Cardio (Hardcore)")
    LONG_CARDIO_HARDCORE;


    /**
     * Labels collide: GYM_BASIC and BODYWEIGHT_BASIC both give "Basic", and the same holds for
     * "Athlete" and "Lean-X", so a label cannot identify a constant, and fromString("Athlete")
     * returns GYM_STANDARD.
     */
    val humanReadableString: String
        get() =
            when(this){
                BODY_WEIGHT -> "BodyWeight"
                BEGINNER -> "Beginner"
                GYM_BASIC -> "Basic"
                GYM_STANDARD -> "GymStandard"
                GYM_ATHLETE -> "Athlete"
                LEAN_X -> "Lean-X"
                CROSS_TRAIN -> "CrossShred"
                TONE -> "Tone"
                BULK_SHRED -> "Bulk"
                BODYWEIGHT_BASIC -> "Basic"
                BODYWEIGHT_CLASSIC -> "Classic"
                BODYWEIGHT_ATHLETE -> "Athlete"
                BODYWEIGHT_BAND -> "Band"
                BODYWEIGHT_KETTLE -> "Kettle"
                BODYWEIGHT_DUMBBELL -> "Dumbbell"
                BODYWEIGHT_LEAN_X -> "Lean-X"
                LONG_CARDIO -> "Long Cardio"
                LONG_CARDIO_BASIC -> "Long Cardio Basic"
                LONG_CARDIO_BURN -> "Long Cardio Burn"
                LONG_CARDIO_HARDCORE -> "Long Cardio Hardcore"

            }

    /**
     * Returns the string that fromString maps back to the same constant, for example
     * BODYWEIGHT_CLASSIC to "Bodyweight" and back to BODYWEIGHT_CLASSIC. For the non-cardio
     * constants other than BODY_WEIGHT it equals the serialized name.
     */
    fun value(): String {
        return when(this) {
            BODY_WEIGHT -> "BodyWeight"
            BEGINNER -> "Beginner"
            GYM_BASIC -> "Basic"
            GYM_STANDARD -> "GymStandard"
            GYM_ATHLETE -> "GymAthlete"
            LEAN_X -> "Lean-X"
            CROSS_TRAIN -> "CrossTrain"
            TONE -> "Tone"
            BULK_SHRED -> "BulkShred"
            BODYWEIGHT_BASIC -> "Bodyweight-Basic"
            BODYWEIGHT_CLASSIC -> "Bodyweight"
            BODYWEIGHT_ATHLETE -> "Bodyweight-Athlete"
            BODYWEIGHT_BAND -> "Bodyweight-Band"
            BODYWEIGHT_KETTLE -> "Bodyweight-Kettle"
            BODYWEIGHT_DUMBBELL -> "Bodyweight-Dumbbell"
            BODYWEIGHT_LEAN_X -> "Bodyweight-Lean-X"
            LONG_CARDIO -> CardioStyle.CLASSIC.value
            LONG_CARDIO_BASIC -> CardioStyle.BASIC.value
            LONG_CARDIO_BURN -> CardioStyle.BURN.value
            LONG_CARDIO_HARDCORE -> CardioStyle.HARDCORE.value
            else -> "Basic"
        }
    }

    companion object {

        // Unknown or null values fall back to GYM_STANDARD
        @JvmStatic
        fun fromString(stringValue: String?): TrainingType {
            // Matching is exact and case-sensitive, and branches are tried in order. "BodyWeight"
            // gives BODY_WEIGHT, "Bodyweight" gives BODYWEIGHT_CLASSIC, and "basic" reaches the
            // else branch. The explicit "GymStandard" branch returns the same constant as else.
            return when(stringValue) {
                "Beginner" -> BEGINNER
                "Basic" -> GYM_BASIC
                "BodyWeight" -> BODY_WEIGHT
                "GymAthlete" -> GYM_ATHLETE
                "Lean-X" -> LEAN_X
                "CrossTrain" -> CROSS_TRAIN
                "Tone" -> TONE
                "BulkShred" -> BULK_SHRED
                "Bodyweight-Basic" -> BODYWEIGHT_BASIC
                "Bodyweight" -> BODYWEIGHT_CLASSIC
                "Bodyweight-Athlete" -> BODYWEIGHT_ATHLETE
                "Bodyweight-Band" -> BODYWEIGHT_BAND
                "Bodyweight-Kettle" -> BODYWEIGHT_KETTLE
                "Bodyweight-Dumbbell" -> BODYWEIGHT_DUMBBELL
                "Bodyweight-Lean-X" -> BODYWEIGHT_LEAN_X
                // These CardioStyle values are tested after all the literal strings above, so if
                // one equalled an earlier literal, the earlier constant would be returned instead.
                CardioStyle.CLASSIC.value -> LONG_CARDIO
                CardioStyle.BASIC.value -> LONG_CARDIO_BASIC
                CardioStyle.BURN.value -> LONG_CARDIO_BURN
                CardioStyle.HARDCORE.value -> LONG_CARDIO_HARDCORE
                "GymStandard" -> GYM_STANDARD
                else -> GYM_STANDARD
            }
        }

        /**
         * Because this is declared inside the companion, Kotlin callers outside the enum need this
         * member in scope, for example through an import, to write type.isBeginner(). Java sees a
         * static method that takes the type as its argument.
         */
        @JvmStatic
        fun TrainingType.isBeginner(): Boolean {
            return this == TrainingType.BEGINNER
        }

        /**
         * Accepts null and returns false for it, just as for every non-cardio constant.
         */
        @JvmStatic
        fun isCardioTraining(type: TrainingType?): Boolean {
            return when (type) {
                LONG_CARDIO,
                LONG_CARDIO_BASIC,
                LONG_CARDIO_BURN,
                LONG_CARDIO_HARDCORE -> true
                else -> false
            }
        }


        /**
         * The when has no else branch, so it compiles only while it covers every WorkoutStyle
         * case. BodyWeight always maps to BODY_WEIGHT, never to BODYWEIGHT_CLASSIC.
         */
        @JvmStatic
        fun styleToTrainingType(style: WorkoutStyle) : TrainingType {
            return when(style) {
                WorkoutStyle.BodyWeightStyle.BodyWeight -> BODY_WEIGHT
                WorkoutStyle.BodyWeightStyle.BodyWeightAthlete -> BODYWEIGHT_ATHLETE
                WorkoutStyle.BodyWeightStyle.BodyWeightBand -> BODYWEIGHT_BAND
                WorkoutStyle.BodyWeightStyle.BodyWeightBasic -> BODYWEIGHT_BASIC
                WorkoutStyle.BodyWeightStyle.BodyWeightDumbbell -> BODYWEIGHT_DUMBBELL
                WorkoutStyle.BodyWeightStyle.BodyWeightKettle -> BODYWEIGHT_KETTLE
                WorkoutStyle.BodyWeightStyle.BodyWeightLeanX -> BODYWEIGHT_LEAN_X
                WorkoutStyle.GymStyle.Basic -> GYM_BASIC
                WorkoutStyle.GymStyle.BulkShred -> BULK_SHRED
                WorkoutStyle.GymStyle.CrossShred -> CROSS_TRAIN
                WorkoutStyle.Beginner -> BEGINNER
                WorkoutStyle.GymStyle.GymAthlete -> GYM_ATHLETE
                WorkoutStyle.GymStyle.GymStandard -> GYM_STANDARD
                WorkoutStyle.GymStyle.LeanX -> LEAN_X
                WorkoutStyle.GymStyle.LongCardio -> LONG_CARDIO
                WorkoutStyle.GymStyle.LongCardioBasic -> LONG_CARDIO_BASIC
                WorkoutStyle.GymStyle.LongCardioBurn -> LONG_CARDIO_BURN
                WorkoutStyle.GymStyle.LongCardioHardcore -> LONG_CARDIO_HARDCORE
                WorkoutStyle.GymStyle.Tone -> TONE
            }
        }

        /**
         * Non-cardio constants fall back to CardioStyle.BASIC, which is also the result for
         * LONG_CARDIO_BASIC. Call isCardioTraining first where the two must be told apart.
         */
        @JvmStatic
        fun TrainingType.toCardioStyle() : CardioStyle {
           return when(this) {
                LONG_CARDIO -> CardioStyle.CLASSIC
                LONG_CARDIO_BASIC -> CardioStyle.BASIC
                LONG_CARDIO_BURN -> CardioStyle.BURN
                LONG_CARDIO_HARDCORE -> CardioStyle.HARDCORE
                else -> CardioStyle.BASIC
            }
        }

        /**
         * The when has no else branch, so adding a TrainingType constant stops compilation until
         * it is mapped here.
         */
        @JvmStatic
        fun toWorkoutStyle(type: TrainingType) : WorkoutStyle {
            return when(type) {
                TrainingType.BODY_WEIGHT -> WorkoutStyle.BodyWeightStyle.BodyWeight
                TrainingType.BODYWEIGHT_ATHLETE -> WorkoutStyle.BodyWeightStyle.BodyWeightAthlete
                TrainingType.BODYWEIGHT_BAND -> WorkoutStyle.BodyWeightStyle.BodyWeightBand
                TrainingType.BODYWEIGHT_BASIC -> WorkoutStyle.BodyWeightStyle.BodyWeightBasic
                TrainingType.BODYWEIGHT_DUMBBELL -> WorkoutStyle.BodyWeightStyle.BodyWeightDumbbell
                TrainingType.BODYWEIGHT_KETTLE -> WorkoutStyle.BodyWeightStyle.BodyWeightKettle
                TrainingType.BODYWEIGHT_LEAN_X -> WorkoutStyle.BodyWeightStyle.BodyWeightLeanX
                TrainingType.GYM_BASIC -> WorkoutStyle.GymStyle.Basic
                TrainingType.BULK_SHRED -> WorkoutStyle.GymStyle.BulkShred
                TrainingType.CROSS_TRAIN -> WorkoutStyle.GymStyle.CrossShred
                TrainingType.BEGINNER -> WorkoutStyle.Beginner
                TrainingType.GYM_ATHLETE -> WorkoutStyle.GymStyle.GymAthlete
                TrainingType.GYM_STANDARD -> WorkoutStyle.GymStyle.GymStandard
                TrainingType.LEAN_X -> WorkoutStyle.GymStyle.LeanX
                TrainingType.LONG_CARDIO -> WorkoutStyle.GymStyle.LongCardio
                TrainingType.LONG_CARDIO_BASIC -> WorkoutStyle.GymStyle.LongCardioBasic
                TrainingType.LONG_CARDIO_BURN -> WorkoutStyle.GymStyle.LongCardioBurn
                TrainingType.LONG_CARDIO_HARDCORE -> WorkoutStyle.GymStyle.LongCardioHardcore
                TrainingType.TONE -> WorkoutStyle.GymStyle.Tone
                // BODYWEIGHT_CLASSIC shares BodyWeight with BODY_WEIGHT, so sending it through
                // here and back through styleToTrainingType yields BODY_WEIGHT.
                TrainingType.BODYWEIGHT_CLASSIC -> WorkoutStyle.BodyWeightStyle.BodyWeight
            }
        }
    }


}
