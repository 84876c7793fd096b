/*
 * Models the workout selection screen's states as a sealed hierarchy, so a Kotlin `when` over a
 * state can cover every case without an else branch. Loaded splits into a regular workout variant
 * and a cardio session variant, each with its own selection UI model. ResumeWorkout holds a
 * position inside a workout, and ErrorState holds an optional message.
 */
package app.shred.android.feature.workout.presentation.selection

import androidx.annotation.ColorRes
import app.shred.android.R
import app.shred.android.common.event.Callback2
import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.api.response.User
import app.shred.android.feature.workout.domain.WorkoutStatus
import app.shred.android.feature.workout.domain.WorkoutStyle

sealed class WorkoutScreenState : Callback2 {
    object Initial : WorkoutScreenState()

    /**
     * Being sealed and nested, Loaded lets callers match both loaded variants with one branch or
     * tell them apart.
     */
    sealed class Loaded : WorkoutScreenState() {
        /**
         * shouldDisplaySubscriptionScreen is the negation of displayPremiumRibbon: a ribbon value
         * of true gives false, and false gives true.
         */
        data class DefaultLoaded(
            @ColorRes val backgroundRes: Int,
            val user: User,
            val workoutId: Int,
            val workoutNumber: Int,
            val selectedTrainingPlan: TrainingPlan,
            val selectedTrainingType: TrainingType,
            val selectedHomeTrainingType: TrainingType,
            val selectedTrainingIntensity: TrainingIntensity,
            val totalNumberOfWorkouts: Int,
            val displayPremiumRibbon: Boolean,
            val selectedCustomGymBodyPartsApiValues: List<String>,
            val selectedCustomHomeBodyPartsApiValues: List<String>,
            val lastPathWorkoutNumber: Int,
            val totalPathWorkouts: Int,
            val workoutSelectionUiModel: DefaultWorkoutSelectionUiModel,
        ) : Loaded() {
            /** Without a subscription, locked workouts lead to the subscription screen. */
            val shouldDisplaySubscriptionScreen: Boolean get() = !displayPremiumRibbon
        }

        /**
         * accentColor defaults to the cardio_blue color resource when no value is passed.
         */
        data class CardioSessionLoaded(
            val workoutId: Int,
            @ColorRes val accentColor: Int = R.color.cardio_blue,
            val equipment: String,
            val showPremiumRibbon: Boolean,
            val workoutSelectionUiModel: CardioSessionWorkoutSelectionUiModel,
        ) : Loaded() {
            /** Without a subscription, locked workouts lead to the subscription screen. */
            val shouldDisplaySubscriptionScreen: Boolean get() = !showPremiumRibbon
        }
    }

    /**
     * The circuit, exercise and set indices together with lastChangedTimeMillis fix where inside
     * the workout this state points.
     */
    data class ResumeWorkout(
        val workoutId: Int,
        val workoutStyle: WorkoutStyle,
        val workoutStatus: WorkoutStatus,
        val circuitIndex: Int,
        val lastCompletedExerciseIndex: Int,
        val setIndex: Int,
        val lastChangedTimeMillis: Long,
    ) : WorkoutScreenState()

    /**
     * Because msg defaults to null, ErrorState() can be built without a message, and two instances
     * with equal msg compare equal.
     */
    data class ErrorState(
        val msg: String? = null,
    ) : WorkoutScreenState()
}
