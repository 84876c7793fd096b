/*
 * Gym or home training plans as stored by the backend, with parsing from value and extension
 * functions converting to and from WorkoutConfigurationType. The extensions are declared inside
 * the companion, so callers need the companion in scope, for example through an import, to use
 * them.
 */
package app.shred.android.data.api.enums

import app.shred.android.logic.workout.callbacks.WorkoutConfigurationType
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName

/**
 * @param value The corresponding backend value.
 */
enum class TrainingPlan(val value: String) {
    @SerializedName("Gym")
    @SerialName("Gym")
    GYM("Gym"),

    @SerializedName("Home")
    @SerialName("Home")
    HOME("Home");

    companion object {
        /**
         * Compares against each constant's value, so only Gym and Home parse; anything else
         * throws.
         */
        fun fromValue(value: String): TrainingPlan = when (value) {
            GYM.value -> GYM
            HOME.value -> HOME
            else -> throw IllegalArgumentException("Value is not a valid TrainingPlan")
        }

        /**
         * Despite its name, this converts a TrainingPlan into a WorkoutConfigurationType; both
         * conversions are exhaustive, so new constants must be mapped on both sides.
         */
        fun TrainingPlan.fromTrainingPlan(): WorkoutConfigurationType {
            return when (this) {
                GYM -> WorkoutConfigurationType.GYM
                HOME -> WorkoutConfigurationType.HOME
            }
        }

        fun WorkoutConfigurationType.toTrainingPlan(): TrainingPlan {
            return when (this) {
                WorkoutConfigurationType.GYM -> GYM
                WorkoutConfigurationType.HOME -> HOME
            }
        }
    }
}
