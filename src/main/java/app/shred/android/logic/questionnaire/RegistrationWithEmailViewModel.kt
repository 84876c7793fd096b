package app.shred.android.logic.questionnaire

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.analytics.appsflyer.AppsFlyerTracking
import app.shred.android.util.event.Resource
import app.shred.android.logic.settings.contract.RegistrationApi
import app.shred.android.logic.settings.contract.TrainingSettingsStore
import app.shred.registration.model.UserInfoModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Form state for email registration.
 */
class RegistrationWithEmailViewModel @Inject constructor(
    private val onboardingRepository: TrainingSettingsStore,
    private val registrationRepository: RegistrationApi,
    private val analyticsService: AppsFlyerTracking
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Every state starts as a Resource, so observers get a value at once. Validity flags start
     * false, so the form begins invalid.
     */
    val registerState = MutableLiveData<Resource<UserInfoModel>>(Resource(null))
    val emailValidity = MutableLiveData<Resource<Boolean>>(Resource(false))
    val passwordValidity = MutableLiveData<Resource<Boolean>>(Resource(false))
    val nameValidity = MutableLiveData<Resource<Boolean>>(Resource(false))
    val dateValidity = MutableLiveData<Resource<Boolean>>(Resource(false))
    val errorMessage = MutableLiveData<Resource<String>>(Resource(null))

    val termsValidity = MutableLiveData<Resource<Boolean>>(Resource(false))

    override fun onCleared() {
        disposables.dispose()
    }
}
