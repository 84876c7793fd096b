/*
 * Defines the inputs the workout selection screen reports: initialisation, button clicks, choices
 * of plan, style, intensity and equipment, a custom workout selection, and cancellation.
 */
package app.shred.android.feature.workout.presentation.selection

import app.shred.android.common.event.Event
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.feature.workout.presentation.CustomWorkoutArgs

sealed class WorkoutSelectionEvent : Event {

    /**
     * Because customWorkoutArgs is nullable, initialisation can come with only a workout id.
     */
    data class InitWorkout(val initialWorkoutId: Int, val customWorkoutArgs: CustomWorkoutArgs?) : WorkoutSelectionEvent()

    /** The unlock button: the subscription screen. */
    object OnSecondButtonClicked : WorkoutSelectionEvent()

    object OnStartClicked : WorkoutSelectionEvent()

    /** The start button: the workout session. */
    object OnFirstButtonClicked : WorkoutSelectionEvent()

    data class OnTrainingPlanSelected(val newPlan: TrainingPlan) : WorkoutSelectionEvent()

    /**
     * Styles and intensities are identified by string id, while a plan arrives as a TrainingPlan
     * value.
     */
    data class OnStyleSelected(val styleId: String) : WorkoutSelectionEvent()

    data class OnIntensitySelected(val intensityId: String) : WorkoutSelectionEvent()

    data class OnCardioEquipmentSelected(val equipment: String) : WorkoutSelectionEvent()

    /**
     * Pairs the selected API strings with the training plan they apply to.
     */
    data class OnDefaultCustomWorkoutSelected(val apiSelection: List<String>, val trainingPlan: TrainingPlan) : WorkoutSelectionEvent()

    object OnCancelled : WorkoutSelectionEvent()
}
