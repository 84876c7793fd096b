/*
 * Sealed set of user actions sent to the view model. The custom workout actions are selection,
 * reset, plan choice, init and dismiss, and the cardio action carries the chosen equipment.
 */
package app.shred.android.feature.workout.customWorkout.ui

import app.shred.android.common.event.Event
import app.shred.android.data.api.enums.TrainingPlan

/**
 * User-centric actions
 */
sealed class WorkoutSelectionAction: Event {

    //Custom Workout Specific
    data class ItemSelected(val selectedApiValues: List<String>, val trainingPlan: TrainingPlan) :
        WorkoutSelectionAction()

    object ResetSelection : WorkoutSelectionAction()
    data class TrainingPlanSelected(val trainingPlan: TrainingPlan) : WorkoutSelectionAction()

    /**
     * Nesting these two actions under their own sealed class lets a when over them cover both
     * cases exhaustively.
     */
    sealed class CustomWorkoutAction : WorkoutSelectionAction() {
        /**
         * Either initial list may be null, so the receiver must handle a missing gym or home
         * selection.
         */
        data class InitCustomWorkout(
            val initialSelectedGymApiValues: List<String>?,
            val initialSelectedHomeApiValues: List<String>?
        ) : CustomWorkoutAction()

        object CustomWorkoutDismissed : CustomWorkoutAction()
    }

    //Cardio Specific
    data class CardioEquipmentItemSelected(val equipment: String) : WorkoutSelectionAction()

    object ClearSelection: WorkoutSelectionAction()
}
