/*
 * Holds the state of the coaching notes screen: index fields, the training as LiveData and the
 * user. userLiveData takes the repository's cached user once, when the model is built, and
 * onCleared disposes each held subscription.
 */
package app.shred.android.logic.workout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.android.data.repository.UserRepository
import app.shred.android.data.repository.WorkoutRepository
import app.shred.android.model.Training
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CoachingNotesViewModel @Inject constructor(
    val workoutRepository: WorkoutRepository,
    val userRepository: UserRepository
) : ViewModel() {
    var startIndex: Int? = null

    var endIndex: Int? = null

    var noteIndex: Int? = null

    val disposables = ArrayList<Disposable>()

    var trainingLiveData = MutableLiveData<Training>()

    val userLiveData = MutableLiveData(userRepository.getCachedUser())

    override fun onCleared() {
        disposables.forEach {
            it.dispose()
        }
    }
}
