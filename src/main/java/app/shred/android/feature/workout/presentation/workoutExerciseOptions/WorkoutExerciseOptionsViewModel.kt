/*
 * Exposes an observable workout for the exercise options screen and owns a disposable container
 * that is emptied when the ViewModel is cleared.
 */
package app.shred.android.feature.workout.presentation.workoutExerciseOptions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.android.data.repository.WorkoutRepository
import app.shred.android.logic.workout.WorkoutViewModel
import io.reactivex.disposables.CompositeDisposable

class WorkoutExerciseOptionsViewModel(private val workoutRepository: WorkoutRepository) : ViewModel() {
    private val disposables = CompositeDisposable()
    val workout = MutableLiveData<WorkoutViewModel>()


    /**
     * Disposing here keeps any subscriptions added to the container from outliving the ViewModel.
     */
    override fun onCleared() {
        disposables.dispose()
    }
}
