/*
 * Holds the active-users data for the beginner completed-workout screen. activeUsers is writable,
 * and activeUsersLive is the same object typed as LiveData for observers.
 */
package app.shred.android.logic.workout.beginnermode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.android.data.repository.UserRepository
import app.shred.android.model.ActiveUsersModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BeginnerModeCompletedWorkoutViewModel @Inject constructor(
    val userRepository: UserRepository,
) : ViewModel() {

    val disposables = CompositeDisposable()

    val activeUsers = MutableLiveData<ActiveUsersModel>()
    /**
     * Read-only view of activeUsers for the screen; ActiveUsersSuccess sets activeUsers.
     */
    val activeUsersLive: LiveData<ActiveUsersModel> = activeUsers

    /**
     * clear disposes tracked subscriptions and leaves the container reusable.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
