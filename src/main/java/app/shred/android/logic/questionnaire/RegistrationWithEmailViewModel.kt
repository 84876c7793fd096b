/*
 * Validates an email sign-up form, then registers the user with the onboarding answers held in the
 * settings store. Each field has its own validity LiveData, and these are set on every call. The
 * request starts only after all checks pass and a loading state is posted. Results are observed on
 * the main thread and passed to RegistrationCompleteAction and RegistrationErrorConsumer, which
 * both receive this view model.
 */
package app.shred.android.logic.questionnaire

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.analytics.appsflyer.AppsFlyerTracking
import android.util.Patterns
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.logic.questionnaire.registration.RegistrationCompleteAction
import app.shred.android.logic.questionnaire.registration.RegistrationErrorConsumer
import app.shred.android.util.event.LoadState
import app.shred.android.util.event.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import app.shred.android.logic.settings.contract.RegistrationApi
import app.shred.android.logic.settings.contract.TrainingSettingsStore
import app.shred.registration.model.UserInfoModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class RegistrationWithEmailViewModel @Inject constructor(
    val onboardingRepository: TrainingSettingsStore,
    private val registrationRepository: RegistrationApi,
    val analyticsService: AppsFlyerTracking
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Each state starts with a Resource holding null or false, so observers get a value before the
     * first submit.
     */
    val registerState = MutableLiveData<Resource<UserInfoModel?>>(Resource(null))
    val emailValidity = MutableLiveData<Resource<Boolean>>(Resource(false))
    val passwordValidity = MutableLiveData<Resource<Boolean>>(Resource(false))
    val nameValidity = MutableLiveData<Resource<Boolean>>(Resource(false))
    val dateValidity = MutableLiveData<Resource<Boolean>>(Resource(false))
    val errorMessage = MutableLiveData<Resource<String?>>(Resource(null))

    val termsValidity = MutableLiveData<Resource<Boolean>>(Resource(false))

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Checks the form; when every field is valid, registers with the onboarding answers. The
     * outcome arrives in registerState (success) or errorMessage (the server's message).
     */
    fun register(name: String, email: String, password: String, termsAccepted: Boolean) {
        // Every check runs before the early return, so all invalid fields are flagged together.
        // These setValue calls must run on the main thread.
        nameValidity.value = Resource(name.isNotBlank())
        emailValidity.value = Resource(Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches())
        // A six-character password such as "abcdef" passes; five characters fail.
        passwordValidity.value = Resource(password.length >= MIN_PASSWORD_LENGTH)
        termsValidity.value = Resource(termsAccepted)
        if (name.isBlank() || emailValidity.value?.data != true || passwordValidity.value?.data != true || !termsAccepted) return
        registerState.value = Resource(LoadState.LOADING, null, null)
        // For example, "Ana  Maria Lopez" gives the first name "Ana" and the last name "Maria
        // Lopez". A single word leaves the last name empty.
        val names = name.trim().split(Regex("\\s+"), limit = 2)
        // The plan is read once so both type arguments agree. A home plan sends the stored style
        // as the home type and GYM_BASIC as the gym type; any other plan swaps these, using
        // BODYWEIGHT_BASIC as the home type.
        val home = onboardingRepository.getTrainingPlan() == TrainingPlan.HOME.value
        disposables.add(
            registrationRepository.registerWithEmail(
                firstName = names[0],
                lastName = names.getOrElse(1) { "" },
                email = email.trim(),
                plainPassword = password,
                workoutsNumberInPlanning = onboardingRepository.getWorkoutsNumber(),
                gender = onboardingRepository.getGender(),
                skillLevel = onboardingRepository.getUserTrainingEnvironment(),
                goal = onboardingRepository.getGoalType().value,
                coachingStyle = onboardingRepository.getCoachingStyle().value,
                trainingIntensity = onboardingRepository.getWorkoutLength(),
                trainingPlan = onboardingRepository.getTrainingPlan(),
                trainingComplexity = onboardingRepository.getTrainingComplexity(),
                trainingType = if (home) TrainingType.GYM_BASIC.value() else onboardingRepository.getWorkoutStyle(),
                homeTrainingType = if (home) onboardingRepository.getWorkoutStyle() else TrainingType.BODYWEIGHT_BASIC.value()
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(RegistrationCompleteAction(this, email.trim(), password), RegistrationErrorConsumer(this))
        )
    }

    companion object {
        private const val MIN_PASSWORD_LENGTH = 6
    }
}
