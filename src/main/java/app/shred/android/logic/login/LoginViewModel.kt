/*
 * Keeps one LiveData per sign-in outcome (auth type, login, Google and Facebook login, register,
 * logout and session) for observers to watch, each starting at a not-done value such as NONE or
 * false, and disposes the subscriptions gathered in disposables when the view model is cleared.
 */
package app.shred.android.logic.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.android.model.AuthTypeEnum
import app.shred.android.util.event.Resource
import app.auth.service.AuthRepository
import io.reactivex.disposables.Disposable
import java.util.LinkedList
import javax.inject.Inject

class LoginViewModel @Inject constructor(val authRepository: AuthRepository) : ViewModel() {

    /**
     * Starts at NONE, so observers see no chosen auth type until a new value is posted.
     */
    val authTypeState: MutableLiveData<Resource<AuthTypeEnum>> = MutableLiveData(Resource(AuthTypeEnum.NONE))

    val loginResult: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource(false))

    val googleLoginResult: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource(false))
    val facebookLoginResult: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource(false))

    val registerResult: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource(false))

    val logoutResult: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource(false))

    /**
     * Unlike the other results this is a var, so the LiveData object itself can be replaced, and
     * observers still attached to the old one would not see later values.
     */
    var sessionResult: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource(false))

    val disposables: MutableList<Disposable> = LinkedList()

    override fun onCleared() {
        // cleanup
        for (disposable in disposables) {
            disposable.dispose()
        }
    }
}
