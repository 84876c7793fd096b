/*
 * Holds the selection state for a circuit workout and loads a training by circuit id. loadCircuit,
 * in the companion, subscribes to the repository's getTrainingById. It hands each result to a
 * CircuitWorkoutLoadConsumer built with the model and showNotConsumedValues, and each error to
 * CircuitSelectionErrorLogger. The subscription is kept in the model's list.
 */
package app.shred.android.logic.workout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.android.data.entity.Workout
import app.shred.android.data.entity.WorkoutType
import app.shred.android.data.repository.WorkoutRepository
import app.shred.android.logic.workout.callbacks.CircuitSelectionErrorLogger
import app.shred.android.logic.workout.callbacks.CircuitWorkoutLoadConsumer
import app.shred.android.model.Equipment
import app.shred.android.model.Training
import app.shred.android.model.WorkoutProgress
import app.shred.android.preferences.PreferenceStore
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CircuitSelectionViewModel @Inject constructor(
    val workoutRepository: WorkoutRepository,
    val shredAppSettings: PreferenceStore
) : ViewModel() {

    var equipment: Equipment? = null

    var workoutType: WorkoutType? = null

    var circuitId: Int? = null

    var isCardio: Boolean = false

    var isLoaded = false

    var workout: Workout? = null

    /**
     * This is a plain list, so entries stay until the model is cleared.
     */
    val disposables = arrayListOf<Disposable>()

    var trainingLiveData = MutableLiveData<Training>()

    var progressLiveData = MutableLiveData<WorkoutProgress>()

    override fun onCleared() {
        // Every held subscription is disposed before the list is emptied, so a request still
        // running when the model is cleared delivers nothing.
        disposables.forEach { it.dispose() }
        disposables.clear()
        super.onCleared()
    }

    companion object {
        fun loadCircuit(
            model: CircuitSelectionViewModel,
            circuitId: Int,
            showNotConsumedValues: Boolean
        ) {
            // Each call adds a new subscription, so repeated loads all run and each result reaches
            // the consumer.
            model.disposables.add(
                model.workoutRepository.getTrainingById(circuitId).subscribe(
                    CircuitWorkoutLoadConsumer(model, showNotConsumedValues),
                    CircuitSelectionErrorLogger
                )
            )
        }
    }
}
