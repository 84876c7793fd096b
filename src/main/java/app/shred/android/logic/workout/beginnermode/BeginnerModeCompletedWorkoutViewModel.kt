package app.shred.android.logic.workout.beginnermode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.android.data.repository.UserRepository
import app.shred.android.model.ActiveUsersModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BeginnerModeCompletedWorkoutViewModel @Inject constructor(
    private val userRepository: UserRepository,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val activeUsers = MutableLiveData<ActiveUsersModel>()
    /**
     * Read-only view of activeUsers, so only this view model can set its value.
     */
    val activeUsersLive: LiveData<ActiveUsersModel> = activeUsers

    override fun onCleared() {
        disposables.clear()
    }
}
