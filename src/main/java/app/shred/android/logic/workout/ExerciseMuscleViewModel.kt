/*
 * Holds one training for a workout screen. loadWorkout subscribes to the repository lookup by id
 * and writes each emitted training into trainings. Every subscription is kept in a list so that
 * onCleared can dispose them all.
 */
package app.shred.android.logic.workout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.android.data.repository.UserRepository
import app.shred.android.data.repository.WorkoutRepository
import app.shred.android.model.Training
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ExerciseMuscleViewModel @Inject constructor(
    private val workoutRepository: WorkoutRepository,
    private val userRepository: UserRepository,
) : ViewModel() {

    private val disposables = mutableListOf<Disposable>()

    var trainings = MutableLiveData<Training>()
    /**
     * Read when the ViewModel is built; null when getCachedUser returns null.
     */
    val firstName = userRepository.getCachedUser()?.firstName

    /** Loads the training of a cardio or muscle workout into trainings. */
    fun loadWorkout(workoutId: Int) {
        // On error the trace is only printed, and trainings keeps its previous value.
        disposables.add(workoutRepository.getTrainingById(workoutId).subscribe({ trainings.value = it }, { it.printStackTrace() }))
    }

    override fun onCleared() {
        disposables.forEach { it.dispose() }
    }
}
