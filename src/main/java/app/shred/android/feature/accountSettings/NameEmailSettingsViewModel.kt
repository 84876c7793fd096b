/*
 * Runs the requests behind the name and email screen: saving the edited profile and checking
 * whether a username exists. Both requests run on an IO thread, deliver on the main thread and
 * report through handler objects given this view model. The fragment observes usernameCheckResult
 * and saveResult, which each method first sets to LOADING. All subscriptions are collected in one
 * CompositeDisposable that onCleared disposes.
 */
package app.shred.android.feature.accountSettings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.android.data.api.response.User
import app.shred.android.data.repository.UserRepository
import app.shred.android.feature.accountSettings.handlers.CheckUsernameObserver
import app.shred.android.feature.accountSettings.handlers.EmailUpdateErrorObserver
import app.shred.android.feature.accountSettings.handlers.NameEmailErrorObserver
import app.shred.android.feature.accountSettings.handlers.NameEmailSaveAction
import app.shred.android.util.event.LoadState
import app.shred.android.util.event.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NameEmailSettingsViewModel(val userRepository: UserRepository) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Holds at most one username check at a time. It is also in disposables, so onCleared cancels
     * the live check.
     */
    private val usernameCheck = SerialDisposable().also { disposables.add(it) }

    val usernameCheckResult = MutableLiveData<Resource<String>>()
    val saveResult = MutableLiveData<Resource<Boolean>>()

    fun saveUserName(firstName: String, lastName: String, email: String, userName: String) {
        // copy builds a new User from the cached one with only the four edited fields replaced.
        val u:User? = userRepository.getCachedUser()?.let {
         it.copy(
                        firstName = firstName,
                        lastName = lastName,
                        email = email,
                        username = userName
                    )
                }
        // LOADING is set synchronously before the request starts, so the fragment disables save at
        // once.
        saveResult.value = Resource(LoadState.LOADING, false, "")

        u?.let { us ->
            disposables.add(
                userRepository.updateMe(us)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        NameEmailSaveAction(this),
                        EmailUpdateErrorObserver(this)
                    )
            )
        }
    }

    fun checkUsernameExists(username: String) {
        // Every call posts LOADING and replaces the previous subscription, cancelling any earlier check.
        usernameCheckResult.value = Resource(LoadState.LOADING, "", "")
        usernameCheck.set(
            userRepository.checkUsernameExists(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    CheckUsernameObserver(this),
                    NameEmailErrorObserver(this)
                )
        )
    }


    override fun onCleared() {
        // Cancels any save or username check still in flight, whose handlers hold a reference to
        // this view model.
        disposables.dispose()
    }
}
