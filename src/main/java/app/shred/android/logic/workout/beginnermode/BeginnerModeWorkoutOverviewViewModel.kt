/*
 * Loads and exposes the beginner workout for the overview screen. loadTraining asks the repository
 * for the beginner training at the day after the stored progress, using the given intensity and
 * the planned number of workouts. It posts the result into _training and adds the subscription to
 * disposables, which onCleared clears. The progress-saved and workout-finished flags start false
 * and are exposed read-only next to the training.
 */
package app.shred.android.logic.workout.beginnermode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.repository.WorkoutCompletionRepository
import app.shred.android.data.repository.WorkoutRepository
import app.shred.android.model.Training
import app.shred.android.preferences.PreferenceStore
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BeginnerModeWorkoutOverviewViewModel @Inject constructor(
    @JvmField val workoutRepository: WorkoutRepository,
    @JvmField val workoutProgressRepository: WorkoutCompletionRepository,
    @JvmField val shredAppSettings: PreferenceStore
) : ViewModel() {

    @JvmField val disposables = CompositeDisposable()
    
    private val _training = MutableLiveData<Training>()
    val _isProgressSaved = MutableLiveData<Boolean>(false)
    val _isWorkoutFinished = MutableLiveData<Boolean>(false)
    
    val training: LiveData<Training> = _training
    val isProgressSaved: LiveData<Boolean> = _isProgressSaved
    val isWorkoutFinished: LiveData<Boolean> = _isWorkoutFinished
    /**
     * Returns the mutable _training itself, unlike training, so callers can write to it.
     */
    val trainingData get() = _training
    /**
     * The same object as isProgressSaved, so it stays read-only.
     */
    val progressSavedData get() = isProgressSaved
    val workoutFinishedData get() = isWorkoutFinished

    init {
        shredAppSettings.trainingIntensity
    }
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * -1 when no training has loaded yet or the loaded training has no workout.
     */
    fun getWorkoutId(): Int {
        return _training.value?.workout?.id ?: -1
    }

    fun loadTraining(trainingIntensity: TrainingIntensity) {
        // trainingDay is the stored beginner progress plus one, so a progress of 3 loads day 4.
        // On error, _training keeps its previous value.
        val disposable = workoutRepository.getTrainingByIntensity(
            trainingDay = shredAppSettings.beginnerProgress + 1,
            trainingIntensity = trainingIntensity,
            trainingType = TrainingType.BEGINNER,
            numberOfTrainings = shredAppSettings.workoutsNumberInPlanning
        ).subscribe({ loadedTraining ->
            _training.postValue(loadedTraining)
        }, { })
        // Kept so that onCleared can stop a load that is still pending.
        disposables.add(disposable)
    }
}
