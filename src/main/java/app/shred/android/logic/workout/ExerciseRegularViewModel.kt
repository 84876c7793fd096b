/*
 * Publishes a single exercise for a regular exercise page. loadExerciseLog wraps the given
 * exercise in a Resource and posts it to exerciseResult without calling any repository, so
 * workoutId and circuit do not affect the result.
 */
package app.shred.android.logic.workout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.android.data.repository.UserRepository
import app.shred.android.data.repository.WorkoutRepository
import app.shred.android.model.CircuitModel
import app.shred.android.model.ExerciseModel
import app.shred.android.util.event.Resource
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ExerciseRegularViewModel @Inject constructor(
    private val workoutRepository: WorkoutRepository,
    private val userRepository: UserRepository,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    var exerciseResult = MutableLiveData<Resource<ExerciseModel>>()
    /**
     * Taken from the cached user when the ViewModel is built; null when no user is cached.
     */
    val firstName = userRepository.getCachedUser()?.firstName

    /** Shows the exercise of the workout's circuit that the page is for (the training already read it from Room). */
    fun loadExerciseLog(workoutId: Int, circuit: CircuitModel, exercise: ExerciseModel) {
        exerciseResult.value = Resource(exercise)
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
