/*
 * Exposes the injected user repository, training settings store and string resolver as public
 * properties for its screen, and adds no logic.
 */
package app.shred.android.logic.questionnaire

import androidx.lifecycle.ViewModel
import app.ui.resources.StringResolver
import app.shred.android.data.repository.UserRepository
import app.shred.android.logic.settings.contract.TrainingSettingsStore
import javax.inject.Inject

class GetMyPlanViewModel @Inject constructor(
    val userRepository: UserRepository,
    val onboardingRepository: TrainingSettingsStore,
    val resourceRepository: StringResolver
) : ViewModel()
