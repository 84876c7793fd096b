/*
 * Handles quick-selection actions on top of BaseStateViewModel, with quickType and
 * selectedDuration set before actions arrive. NoneSelected loads equipment for the matching
 * exercise type, and EquipmentCollector writes the results into state. EquipmentSelected and
 * RetrySelection emit navigation effects to circuit selection, but only when a duration is set and
 * quickType maps to a workout type. Rx disposables added to the list are disposed after the base
 * cleanup.
 */
package app.shred.android.logic.main.quick

import app.shred.android.data.entity.Workout
import app.shred.android.data.entity.WorkoutType
import app.shred.android.model.QuickType
import app.equipment.domain.EquipmentRepository
import app.shred.android.data.repository.WorkoutRepository
import shred.base.core.repository.content.type.ExerciseType
import app.shred.android.logic.main.quick.state.NavigationEvent
import app.shred.android.logic.main.quick.state.QuickSelectionAction
import app.shred.android.logic.main.quick.state.QuickSelectionState
import app.state.viewmodel.BaseStateViewModel
import io.reactivex.disposables.Disposable

class QuickSelectionViewModel(
    private val equipmentRepository: EquipmentRepository,
    val workoutRepository: WorkoutRepository
) : BaseStateViewModel<QuickSelectionState, QuickSelectionAction, NavigationEvent>(
    QuickSelectionState()
) {
    /**
     * Null loads HIIT equipment in getEquipment but yields no workout type, so both navigation
     * actions then do nothing.
     */
    var quickType: QuickType? = null
    var workout: Workout? = null
    var selectedDuration: Int? = null

    val disposables = mutableListOf<Disposable>()

    override fun onCleared() {
        super.onCleared()
        disposables.forEach { it.dispose() }
    }

    suspend fun getEquipment() {
        updateState(StateReducer.showLoading)

        // Only CARDIO maps to cardio; HIIT, any other type and null all load HIIT equipment.
        val exerciseType = when (quickType) {
            QuickType.CARDIO -> ExerciseType.CARDIO
            else -> {
                ExerciseType.HIIT
            }
        }

        // Suspends until the repository flow completes, with each emission passed through
        // EquipmentCollector.
        equipmentRepository.getEquipment(exerciseType.label).collect(EquipmentCollector(this))
    }

    fun getWorkoutType(): WorkoutType? {
        return when (quickType) {
            QuickType.HIIT -> WorkoutType.SHRED
            QuickType.CARDIO -> WorkoutType.CARDIO_SHRED
            else -> null
        }
    }

    override suspend fun onActionReceived(action: QuickSelectionAction) {
        when (action) {
            QuickSelectionAction.NoneSelected -> {
                getEquipment()
            }

            is QuickSelectionAction.EquipmentSelected -> {
                // Copied into a local so the null check allows a smart cast, which a mutable
                // property would not allow.
                val duration = selectedDuration
                if (duration != null) {
                    val type = getWorkoutType()
                    if (type != null) {
                        val equipment = action.equipment
                        sendEffect(
                            NavigationEvent.NavigateToCircuitSelectionWithEquipment(
                                equipment,
                                type,
                                duration
                            )
                        )
                    }
                }
            }

            QuickSelectionAction.RetrySelection -> {
                val duration = selectedDuration
                if (duration != null) {
                    val type = getWorkoutType()
                    if (type != null) {
                        sendEffect(NavigationEvent.NavigateToCircuitSelectionWithRecommended(duration, type))
                    }
                }
            }
        }
    }


}
