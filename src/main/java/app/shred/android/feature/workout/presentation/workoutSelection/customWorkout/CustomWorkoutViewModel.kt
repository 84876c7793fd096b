/*
 * Turns the actions of a workout selection screen into screen states and exit effects. Some
 * actions load a list into state: cardio equipment from the equipment repository, or workout
 * groups from the workout repository picked by training plan. Other actions record the user's
 * picks in private fields, which are sent back later in an exit effect. On a plan change, the
 * current state decides how to reload. A failure from either repository sets the state back to
 * Loading.
 */
package app.shred.android.feature.workout.presentation.workoutSelection.customWorkout

import app.shred.android.data.api.enums.TrainingPlan
import app.state.viewmodel.BaseStateViewModel
import app.equipment.domain.EquipmentRepository
import app.shred.model.tracking.WorkoutRepository
import app.shred.android.feature.workout.customWorkout.ui.ExitAction
import app.shred.android.feature.workout.customWorkout.ui.ScreenState
import app.shred.android.feature.workout.customWorkout.ui.WorkoutSelectionAction
import app.shred.android.preferences.PreferenceStore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import javax.inject.Inject

/**
 * The first state reads the stored training plan once, at construction.
 */
class CustomWorkoutViewModel @Inject constructor(
    private val workoutRepository: WorkoutRepository,
    private val equipmentRepository: EquipmentRepository,
    private val shredAppSettings: PreferenceStore
) : BaseStateViewModel<ScreenState, WorkoutSelectionAction, ExitAction>(ScreenState.InitialState(trainingPlan = shredAppSettings.trainingPlan)) {

    // cache for screen state preserving
    private var workoutName: String? = null
    /**
     * Filled only by ItemSelected. It reaches the caller only through the ResetSelection exit.
     */
    private var selectedEquipment: List<String> = listOf()
    /**
     * Starts from the stored plan and changes only on ItemSelected. TrainingPlanSelected reloads
     * the list but leaves this field as it is.
     */
    private var trainingPlan: TrainingPlan = shredAppSettings.trainingPlan

    override suspend fun onActionReceived(action: WorkoutSelectionAction) {
        when (action) {
            is WorkoutSelectionAction.CardioEquipmentItemSelected -> workoutName = action.equipment
            is WorkoutSelectionAction.TrainingPlanSelected -> handleOnTrainingPlanSelected(action.trainingPlan)
            is WorkoutSelectionAction.ItemSelected -> {
                // Only cached here. Screen state is not updated, so it does not change until the
                // next reload.
                this.selectedEquipment = action.selectedApiValues
                this.trainingPlan = action.trainingPlan
            }

            is WorkoutSelectionAction.CustomWorkoutAction -> handleOnInit(action)
            is WorkoutSelectionAction.ResetSelection -> sendEffect(
                ExitAction.ExitScreen(workoutName, selectedEquipment, trainingPlan)
            )
            // Exits with no plan, no cardio equipment and empty body parts, whatever the cached
            // fields hold.
            WorkoutSelectionAction.ClearSelection -> {
                val exit = ExitAction.ExitScreen(newSelectedTrainingPlan = null, selectedBodyParts = listOf(), selectedCardioEquipment = null)
                sendEffect(exit)
            }
        }
    }

    private suspend fun handleOnInit(action: WorkoutSelectionAction.CustomWorkoutAction) {
        when (action) {
            is WorkoutSelectionAction.CustomWorkoutAction.InitCustomWorkout -> updateLoadedCustomWorkoutState(
                newPlan = shredAppSettings.trainingPlan,
                initialGymApiValues = action.initialSelectedGymApiValues ?: listOf(),
                initialHomeApiValues = action.initialSelectedHomeApiValues ?: listOf()
            )

            // Dismissing the custom workout switches the screen to the cardio equipment list.
            WorkoutSelectionAction.CustomWorkoutAction.CustomWorkoutDismissed -> updateCardioSessionState()
        }
    }

    private suspend fun handleOnTrainingPlanSelected(plan: TrainingPlan) {
        // A loaded custom workout keeps its gym and home selections across the plan change. A
        // cardio session ignores the new plan and reloads cardio equipment.
        when (val currentState = state) {
            is ScreenState.InitialState -> updateLoadedCustomWorkoutState(
                newPlan = plan,
                initialGymApiValues = listOf(),
                initialHomeApiValues = listOf()
            )

            is ScreenState.LoadedState.LoadedCardioSession -> updateCardioSessionState()
            is ScreenState.LoadedState.LoadedCustomWorkout -> updateLoadedCustomWorkoutState(
                newPlan = plan,
                initialGymApiValues = currentState.selectedGymApiItems ?: listOf(),
                initialHomeApiValues = currentState.selectedHomeApiItems ?: listOf()
            )

            // Reached after a failed load, so any earlier selections are lost here and the reload
            // starts empty.
            ScreenState.Loading -> updateLoadedCustomWorkoutState(
                newPlan = plan,
                initialGymApiValues = listOf(),
                initialHomeApiValues = listOf()
            )
        }
    }

    private suspend fun updateCardioSessionState() {
        // first() takes a single emission, so this is a one-shot load. The custom workout list is
        // collected instead.
        equipmentRepository.getEquipment("Cardio Shred")
            .first()
            .onSuccess { equipmentList ->
                updateState {
                    ScreenState.LoadedState.LoadedCardioSession(
                        uiDisplayItems = equipmentList.map { it.uiName },
                        itemIds = equipmentList.map { it.name }
                    )
                }
            }
            .onFailure { updateState { ScreenState.Loading } }
    }

    private suspend fun updateLoadedCustomWorkoutState(
        newPlan: TrainingPlan,
        initialGymApiValues: List<String>,
        initialHomeApiValues: List<String>
    ) {
        // GYM shows workout summaries and HOME shows recent workouts. collectLatest keeps this
        // call suspended for as long as the chosen flow keeps emitting.
        when (newPlan) {
            TrainingPlan.GYM -> workoutRepository.observeWorkoutSummaries()
            TrainingPlan.HOME -> workoutRepository.observeRecentWorkouts()
        }.collectLatest { result ->
            result
                .onSuccess { workoutList ->
                    updateState {
                        // Each emission rebuilds the state with the same initial selections. Later
                        // picks sent by ItemSelected are not carried into it.
                        ScreenState.LoadedState.LoadedCustomWorkout(
                            uiDisplayItems = workoutList.uiDisplayOrder,
                            uiDisplayNameWorkoutGroups = workoutList.uiDisplayNameWorkoutGroups,
                            apiValueWorkoutGroups = workoutList.apiValueWorkoutGroups,
                            selectedGymApiItems = initialGymApiValues,
                            selectedHomeApiItems = initialHomeApiValues
                        )
                    }
                }
                .onFailure { updateState { ScreenState.Loading } }
        }
    }

}
