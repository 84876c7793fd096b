/*
 * Both branches use postValue, so invoke may run off the main thread.
 */
package app.shred.android.logic.workout.callbacks

import app.shred.android.logic.workout.BodyPartWorkoutViewModel
import app.shred.android.model.Equipment
import app.shred.android.util.event.LoadState
import app.shred.android.util.event.Resource

// Posts the loaded cardio equipment, or the failure message, to the view model
class CardioEquipmentContinuation(
    private val viewModel: BodyPartWorkoutViewModel
) {

    suspend operator fun invoke(result: Result<List<Equipment>>) {
        result.onSuccess { list ->
            viewModel.equipmentLiveData.postValue(Resource(list))
        }
        // A Result is either success or failure, so exactly one of the two posts happens; the
        // message may be null.
        result.exceptionOrNull()?.let { error ->
            viewModel.equipmentLiveData.postValue(Resource(LoadState.ERROR, null, error.message))
        }
    }
}
