/*
 * Loads the body parts for a workout configuration from the workout repository. It publishes them,
 * or the error message, through bodyPartsLiveData as a Resource. Each call to loadBodyParts adds a
 * new subscription, and each result replaces the value shown.
 */
package app.shred.android.logic.workout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.equipment.domain.EquipmentRepository
import app.shred.android.data.repository.WorkoutRepository
import app.shred.android.logic.workout.callbacks.WorkoutConfigurationType
import app.shred.android.model.BodyParts
import app.shred.android.model.Equipment
import app.shred.android.model.WorkoutNavigationType
import app.shred.android.util.event.LoadState
import app.shred.android.util.event.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class BodyPartWorkoutViewModel(
    val workoutRepository: WorkoutRepository,
    val equipmentRepository: EquipmentRepository
) : ViewModel() {

    var navigationType: WorkoutNavigationType? = null

    val bodyPartsLiveData = MutableLiveData<Resource<BodyParts?>>()

    val equipmentLiveData = MutableLiveData<Resource<List<Equipment>?>>()

    val disposables = CompositeDisposable()

    override fun onCleared() {
        // After dispose, the container disposes at once any subscription added later, so loads
        // started after clearing are dropped.
        disposables.dispose()
    }

    fun loadBodyParts(type: WorkoutConfigurationType) {
        disposables.add(
            workoutRepository.getBodyParts(type).observeOn(AndroidSchedulers.mainThread()).subscribe({
                bodyPartsLiveData.value = Resource(it)
            }, {
                bodyPartsLiveData.value = Resource(LoadState.ERROR, null, it.message)
            })
        )
    }

    /** The switch's gym or home environment: its body parts are loaded in place of the shown ones. */
    fun setConfigurationType(type: WorkoutConfigurationType) = loadBodyParts(type)
}
