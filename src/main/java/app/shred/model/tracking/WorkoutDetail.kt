/*
 * Models a workout as nested immutable data: a workout holds circuits, each circuit holds rounds,
 * and each round holds exercise details that point to a parent exercise with its media, equipment
 * and coaching. Fixed sets of choices, such as the workout type, circuit type, cardio speed and
 * seat position, are sealed classes whose cases are singleton objects, so a `when` over them can
 * be exhaustive. Derived values are read from the held data: a circuit's flat exercise list is
 * rebuilt on each read, and the timed and equipment flags are set once at construction.
 */
package app.shred.model.tracking

import app.shred.android.feature.workout.domain.WorkoutStyle

/**
 * A workout with its circuits, rounds and exercises.
 */
data class WorkoutDetail(
    val id: Int,
    val name: String?,
    val circuits: List<Circuit>,
    val displayName: String?,
    val equipment: List<Equipment>?,
    val hasPremiumEquipment: Boolean?,
    val intensity: IntensityType,
    val isActive: Boolean?,
    val isRecommended: Boolean?,
    val style: WorkoutStyle,
    val muscleSplit: List<MuscleSplit>,
    val workoutType: WorkoutType2
) {
    sealed class WorkoutType2() {
        object Free : WorkoutType2()
        object Standard : WorkoutType2()
        object Interval : WorkoutType2()
        object Amrap : WorkoutType2()

        companion object
    }

    /**
     * Both rest durations are whole seconds held as Long, and type picks one of the three circuit
     * kinds.
     */
    data class Circuit(
        val id: Int,
        val rounds: List<CircuitRound>,
        val numExercisesPerRound: Int,
        val restBetweenCircuitsTimeSeconds: Long,
        val restTimeSeconds: Long,
        val setsQuantity: Int,
        val type: CircuitType
    ) {
        /**
         * Rebuilt on every access by joining each round's exercises in list order, so rounds
         * holding 2 and 3 exercises give 5 entries, and a circuit with no rounds gives an empty
         * list.
         */
        val exercises: List<CircuitRound.ExerciseDetail>
            get() = this.rounds.flatMap { it.exercises }

        sealed class CircuitType() {
            object Superset : CircuitType()
            object Untimed : CircuitType()
            object Timed : CircuitType()

            companion object
        }

        data class CircuitRound (
            val id: Int,
            val number: Int,
            val exercises: List<ExerciseDetail>,
        ) {
            /**
             * isTimed and hasEquipment are declared in the class body, so equals, hashCode and
             * toString leave them out; copy still recomputes them because it calls the
             * constructor.
             */
            data class ExerciseDetail(
                val id: Int,
                val parentExercise: ParentExercise,
                val restInSeconds: Long,
                val set: ExerciseSet,
                val setGroupId: Int,
                val roundId: Int,
                val text: String,
                val tips: String,
                val repType: RepType,
                val cardioSpeed: CardioSpeed?,
                val cardioIncline: Int?,
                val cardioResistance: ExerciseValue?,
                val cardioSeatPosition: CardioSeatPosition?
            ) {
                sealed class CardioSeatPosition() {
                    object Seated: CardioSeatPosition()
                    object Standing: CardioSeatPosition()
                }

                /**
                 * level runs from SpeedOff at 0 to SpeedMax at 4, but the cases are not declared
                 * in that order, so sort or compare speeds by level.
                 */
                sealed class CardioSpeed(val level: Int) {
                    object SpeedFast: CardioSpeed(3)
                    object SpeedMedium: CardioSpeed(2)
                    object SpeedSlow: CardioSpeed(1)
                    object SpeedMax: CardioSpeed(4)
                    object SpeedOff: CardioSpeed(0)
                }

                /**
                 * Only IntVal carries a number; the other cases are markers with no data.
                 */
                sealed class ExerciseValue() {
                    object MaxValue: ExerciseValue()
                    data class IntVal(val value: Int): ExerciseValue()
                    object NoValue: ExerciseValue()
                    object MinValue: ExerciseValue()
                    object DefaultValue: ExerciseValue()
                }

                data class ParentExercise(
                    val id: Int,
                    val displayName: String,
                    val alternateExercises: List<Exercise>,
                    val coaching: List<Coaching>,
                    val muscleGroups: List<MuscleSplit>,
                    val workoutTracking: WorkoutTracking,
                    val relativeCoverImageUri: String?,
                    val defaultTip: String?,
                    val equipment: List<List<EquipmentDetail>>,
                    val name: String,
                    val useDefaultRepType: Boolean,
                    val videoId: String?,
                    val videoFile: String
                ) {
                    // Replaces the %FName placeholder in the default tip with the user's first name
                    fun personalizeTip(userFirstName: String): String? {
                        // Matching is case-sensitive and replaces every occurrence of the
                        // placeholder; when there is no default tip the result is null.
                        return this.defaultTip?.replace("%FName", userFirstName, false)
                    }
                }

                // True for both time-based rep types
                val isTimed = this.repType == RepType.Time.Timed || this.repType == RepType.Time.Untimed

                data class ExerciseSet(
                    val id: Int,
                    val number: Int,
                    val value: String
                )
                // Only time-based exercises whose parent lists equipment
                val hasEquipment: Boolean = this.isTimed && this.parentExercise.equipment.isNotEmpty()
            }
        }
    }
}
