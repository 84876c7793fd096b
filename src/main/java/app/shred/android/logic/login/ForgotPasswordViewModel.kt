/*
 * Exposes password-reset and recovery results as LiveData for observers, and disposes every Rx
 * subscription gathered in disposables once the view model is cleared.
 */
package app.shred.android.logic.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.android.util.event.Resource
import app.auth.service.AuthRepository
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ForgotPasswordViewModel @Inject constructor(val authRepository: AuthRepository) : ViewModel() {
    val disposables = ArrayList<Disposable>()

    val resetPasswordResult: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    val recoverResult: MutableLiveData<Resource<Boolean>> = MutableLiveData()

    override fun onCleared() {
        disposables.forEach { it.dispose() }
    }
}
