/*
 * Exposes the injected training settings store as a property, adding no logic itself.
 */
package app.shred.android.logic.questionnaire

import androidx.lifecycle.ViewModel
import app.shred.android.logic.settings.contract.TrainingSettingsStore
import javax.inject.Inject

class CoachingStyleViewModel @Inject constructor(
    val repository: TrainingSettingsStore
) : ViewModel()
