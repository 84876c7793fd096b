/*
 * Exposes test results, read once from the training settings store at construction, and an
 * active-users value through read-only LiveData. Clearing the view model clears its disposables.
 */
package app.shred.android.logic.onboarding.beginnermode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.android.data.repository.UserRepository
import app.shred.android.logic.settings.contract.TrainingSettingsStore
import app.shred.android.model.ActiveUsersModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class EndFitnessTestViewModel @Inject constructor(
    val userRepository: UserRepository,
    val onboardingRepository: TrainingSettingsStore
) : ViewModel() {

    val disposables = CompositeDisposable()

    val activeUsersMutable = MutableLiveData<ActiveUsersModel>()
    val activeUsers: LiveData<ActiveUsersModel> = activeUsersMutable

    /**
     * This is read only at construction, so later changes in the store do not reach this value.
     */
    val testResults = onboardingRepository.getHeaderItems()

    override fun onCleared() {
        disposables.clear()
    }
}
