/*
 * Holds the shared state of the training settings screens as LiveData: the user's settings, status
 * holders for saving, notifications, logout and save requests, and an event flag that makes the
 * settings screen save. Its subscriptions are gathered in one CompositeDisposable.
 */
package app.shred.android.logic.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.service.ApiTokenService
import app.shred.android.data.api.response.UserSettings
import app.shred.android.data.repository.UserRepository
import app.shred.android.preferences.PreferenceStore
import app.shred.android.util.event.Resource
import app.shred.android.util.event.Event
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TrainingSettingsViewModel @Inject constructor(
    val userRepository: UserRepository,
    val apiTokenService: ApiTokenService,
    val shredAppSettings: PreferenceStore
) : ViewModel() {

    var userSettings = MutableLiveData<UserSettings>()

    var saveStatus = MutableLiveData<Resource<Boolean>>()

    val notificationStatus = MutableLiveData<Resource<Boolean>>()

    val logoutStatus = MutableLiveData<Resource<Boolean>>()

    val disposables = CompositeDisposable()

    var saveRequest = MutableLiveData<Resource<Boolean>>()

    /** Set by a training choice screen when it changed userSettings; the settings screen then saves them. */
    val settingsChanged = MutableLiveData<Event<Boolean>>()

        override fun onCleared() {
            // clear disposes every held subscription but, unlike dispose, lets the container
            // accept new ones afterwards.
            disposables.clear()
        }

}
