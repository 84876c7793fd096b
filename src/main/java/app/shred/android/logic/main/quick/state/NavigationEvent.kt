/*
 * Closed set of navigation targets from quick selection. Both lead to circuit selection, one with
 * chosen equipment and one for recommended, and each carries the workout id and type.
 */
package app.shred.android.logic.main.quick.state

import app.shred.android.data.entity.WorkoutType
import app.shred.android.model.Equipment
import app.shred.android.util.mvi.NavigationEventType

sealed class NavigationEvent : NavigationEventType {
    data class NavigateToCircuitSelectionWithEquipment(val equipment: Equipment, val workoutType: WorkoutType, val workoutId: Int) : NavigationEvent()
    data class NavigateToCircuitSelectionWithRecommended(val workoutId: Int, val workoutType: WorkoutType) : NavigationEvent()

}
