/*
 * Registers a user through Facebook and reports the outcome in mutableResult. register reads every
 * onboarding answer from the settings store at call time and sends them with the token and id. On
 * success it tracks the registration and posts user info; on failure it posts an error state.
 * Subscriptions live in a composite that is disposed when the view model is cleared.
 */
package app.shred.android.logic.questionnaire

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.analytics.appsflyer.AppsFlyerTracking
import app.shred.android.util.event.LoadState
import app.shred.android.util.event.Resource
import app.shred.android.data.api.enums.TrainingEnvironmentType
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.service.exception.RegistrationErrorException
import app.shred.android.logic.settings.contract.RegistrationApi
import app.shred.android.logic.settings.contract.TrainingSettingsStore
import app.shred.registration.model.UserInfoModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class RegistrationSelectionViewModel @Inject constructor(
    private val onboardingRepository: TrainingSettingsStore,
    private val registrationRepository: RegistrationApi,
    private val analyticsService: AppsFlyerTracking
) : ViewModel() {

    /**
     * Once dispose() has run in onCleared, anything added afterwards is disposed at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * postValue lets the callbacks post from any thread, and observers receive the value on the
     * main thread.
     */
    val mutableResult = MutableLiveData<Resource<UserInfoModel?>>()

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * username and email are not sent to the server. They only fill the UserInfoModel posted on
     * success.
     */
    fun register(fbAccessToken: String, fbUserId: String, username: String, email: String) {
        disposables.add(
            registrationRepository.registerWithFacebook(
                fbAccessToken = fbAccessToken,
                fbId = fbUserId,
                workoutsNumberInPlanning = onboardingRepository.getWorkoutsNumber(),
                gender = onboardingRepository.getGender(),
                skillLevel = onboardingRepository.getUserTrainingEnvironment(),
                goal = onboardingRepository.getGoalType().value,
                coachingStyle = onboardingRepository.getCoachingStyle().value,
                trainingIntensity = onboardingRepository.getWorkoutLength(),
                trainingPlan = onboardingRepository.getTrainingPlan(),
                trainingComplexity = onboardingRepository.getTrainingComplexity(),
                // A home plan registers the default gym style; otherwise the chosen style is the gym one
                trainingType = if (onboardingRepository.getTrainingPlan() == TrainingPlan.HOME.value) TrainingType.GYM_BASIC.value() else onboardingRepository.getWorkoutStyle(),
                homeTrainingType = if (onboardingRepository.getTrainingPlan() == TrainingPlan.HOME.value) onboardingRepository.getWorkoutStyle() else TrainingType.BODYWEIGHT_BASIC.value()
            ).subscribe({
                analyticsService.trackRegistration()
                // Gender and environment are read again after the call returns. The beginner flag
                // is true only when the stored environment equals the BEGINNER value.
                mutableResult.postValue(Resource(UserInfoModel(username, email, onboardingRepository.getGender(), onboardingRepository.getUserTrainingEnvironment() == TrainingEnvironmentType.BEGINNER.value)))
            }) {
                // Only a RegistrationErrorException contributes its message; any other error posts
                // an empty string.
                val errorMessage = if (it is RegistrationErrorException) it.message else ""
                mutableResult.postValue(Resource(LoadState.ERROR, null, errorMessage))
            })
    }
}
