/*
 * Backs the screen shown when the beginner program is completed. It exposes a read-only completed
 * flag and the user's first name.
 */
package app.shred.android.logic.workout.beginnermode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.android.data.repository.UserRepository
import app.shred.android.preferences.PreferenceStore
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BeginnerModeCompletedProgramViewModel @Inject constructor(
    val userRepository: UserRepository,
    val shredAppSettings: PreferenceStore
) : ViewModel() {

    val disposables = CompositeDisposable()
    
    private val _completed = MutableLiveData<Boolean>()
    val completed: LiveData<Boolean> = _completed


    override fun onCleared() {
        // clear disposes the current subscriptions but, unlike dispose, leaves the container
        // usable.
        disposables.clear()
    }

    /**
     * Falls back to an empty string when no user is cached, so callers always get a String.
     */
    fun getUserFirstName(): String {
        return userRepository.getCachedUser()?.firstName ?: ""
    }
}
