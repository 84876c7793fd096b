/*
 * Exposes the injected training settings store publicly and adds no logic of its own.
 */
package app.shred.android.logic.onboarding.beginnermode

import androidx.lifecycle.ViewModel
import app.shred.android.logic.settings.contract.TrainingSettingsStore
import javax.inject.Inject

class FitnessRepsTestViewModel @Inject constructor(
    val repository: TrainingSettingsStore
) : ViewModel()
