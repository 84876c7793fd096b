package app.shred.android.logic.questionnaire

import androidx.lifecycle.ViewModel
import app.shred.android.data.repository.UserRepository
import app.shred.android.logic.settings.contract.TrainingSettingsStore
import javax.inject.Inject

/**
 * Holds the user repository and training settings store for the plan optimizing page.
 */
class OptimizingTrainingPlanViewModel @Inject constructor(
    val userRepository: UserRepository,
    val onboardingRepository: TrainingSettingsStore
) : ViewModel()
