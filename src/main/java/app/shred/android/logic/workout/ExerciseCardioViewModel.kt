/*
 * Loads one training through the repository and publishes it in trainingLiveData; onCleared
 * disposes each held subscription.
 */
package app.shred.android.logic.workout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.android.data.repository.WorkoutRepository
import app.shred.android.model.Training
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ExerciseCardioViewModel @Inject constructor(
    val workoutRepository: WorkoutRepository
) : ViewModel() {
    val disposables = ArrayList<Disposable>()

    var trainingLiveData = MutableLiveData<Training>()

    override fun onCleared() {
        disposables.forEach {
            it.dispose()
        }
    }

    /**
     * The Int passed as showNotConsumedValues is used as the training id.
     */
    fun loadTraining(showNotConsumedValues: Int) {
        disposables.add(
            workoutRepository.getTrainingById(showNotConsumedValues).subscribe({
                trainingLiveData.value = it
            }, ErrorLogger)
        )
    }
    /**
     * Errors are only printed, so a failed load leaves trainingLiveData with its previous value.
     */
    object ErrorLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            it.printStackTrace()
        }
    }
}
