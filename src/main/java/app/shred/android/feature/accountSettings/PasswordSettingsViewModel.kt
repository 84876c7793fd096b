/*
 * Starts a password change, marks loadState as LOADING before the request, and runs the request on
 * the IO scheduler. The result and error are delivered on the main thread to two observer objects
 * that receive this view model. The subscription is held in a CompositeDisposable until the view
 * model is cleared.
 */
package app.shred.android.feature.accountSettings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.android.data.repository.UserRepository
import app.shred.android.feature.accountSettings.handlers.PasswordErrorObserver
import app.shred.android.feature.accountSettings.handlers.PasswordUpdateObserver
import app.shred.android.util.event.LoadState
import app.shred.android.util.event.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Changes the password (PUT /change_password, sent by UserRepository.registerUser); the outcome goes to loadState. */
class PasswordSettingsViewModel @Inject constructor(val userRepository: UserRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    val loadState = MutableLiveData<Resource<Boolean>>()

    fun changePassword(currentPassword: String, newPassword: String, confirmPassword: String) {
        // Set on the calling thread before subscribing, so observers see LOADING first. setValue
        // must be called on the main thread.
        loadState.value = Resource(LoadState.LOADING, false, null)
        // observeOn puts both observer callbacks on the main thread, after the request itself ran
        // on an IO thread.
        disposables.add(
            userRepository.registerUser(currentPassword, newPassword, confirmPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PasswordUpdateObserver(this), PasswordErrorObserver(this))
        )
    }

    override fun onCleared() {
        // Disposing cancels a request still in flight, so its observers don't run after the view
        // model is gone.
        disposables.dispose()
    }
}
