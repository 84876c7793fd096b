/*
 * Keeps the state of a workout overview screen: the workout id, the training type, the training in
 * a LiveData, and the workout type, which starts at NONE.
 */
package app.shred.android.logic.workout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.entity.WorkoutType
import app.shred.android.data.repository.WorkoutRepository
import app.shred.android.model.Training
import app.shred.android.preferences.PreferenceStore
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class WorkoutOverviewViewModel @Inject constructor(
    val workoutRepository: WorkoutRepository,
    val shredAppSettings: PreferenceStore,
) : ViewModel() {

    var workoutId: Int? = null
    var trainingType: TrainingType? = null
    /**
     * A plain list: onCleared disposes each entry one by one, and the list itself is never
     * emptied.
     */
    val disposables = mutableListOf<Disposable>()

    var training = MutableLiveData<Training>()
    var workoutType = WorkoutType.NONE

    override fun onCleared() {
        disposables.forEach { it.dispose() }
    }
}
