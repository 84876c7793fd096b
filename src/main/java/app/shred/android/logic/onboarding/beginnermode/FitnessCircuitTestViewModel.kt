package app.shred.android.logic.onboarding.beginnermode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.android.logic.settings.contract.TrainingSettingsStore
import javax.inject.Inject

/**
 * Backs the fitness circuit test page and its completion flag.
 */
class FitnessCircuitTestViewModel @Inject constructor(
    private val onboardingRepository: TrainingSettingsStore
) : ViewModel() {

    private val mutableCompleted = MutableLiveData<Boolean>()
    val completed: LiveData<Boolean> = mutableCompleted

    /**
     * The title is the stored gender, which picks the circuit; read once at construction.
     */
    val circuitTitle = onboardingRepository.getGender()

    fun markCompleted() {
        // postValue can be called from any thread; several posts before the main thread runs
        // deliver only the last.
        mutableCompleted.postValue(true)
    }
}
