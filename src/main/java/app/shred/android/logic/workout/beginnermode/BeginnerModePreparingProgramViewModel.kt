/*
 * Backs the beginner program-preparing screen with a user repository and a CompositeDisposable
 * that onCleared clears.
 */
package app.shred.android.logic.workout.beginnermode

import androidx.lifecycle.ViewModel
import app.shred.android.data.repository.UserRepository
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BeginnerModePreparingProgramViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        // Clearing disposes what was added but keeps the container usable.
        disposables.clear()
    }
}
