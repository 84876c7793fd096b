package app.shred.android.logic.questionnaire

import androidx.lifecycle.ViewModel
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.logic.settings.contract.TrainingSettingsStore
import javax.inject.Inject

/**
 * Holds the training settings store for the workout configuration type page.
 */
class WorkoutConfigurationTypeSelectionViewModel @Inject constructor(
    private val onboardingRepository: TrainingSettingsStore
) : ViewModel() {

    /** Stores the gym or home plan; the pager drops or restores the style page on it. */
    fun setPlan(plan: TrainingPlan) = onboardingRepository.setTrainingPlan(plan.value)
}
