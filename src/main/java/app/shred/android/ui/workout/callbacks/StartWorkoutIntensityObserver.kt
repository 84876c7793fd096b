/*
 * Keeps the intensity selector in step with observed data by passing each emitted
 * TrainingIntensity's value to intensityGroup.selectItem.
 */
package app.shred.android.ui.workout.callbacks

import androidx.lifecycle.Observer
import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.ui.workout.StartWorkoutFragment

class StartWorkoutIntensityObserver(
    private val fragment: StartWorkoutFragment
) : Observer<TrainingIntensity> {
    override fun onChanged(trainingIntensity: TrainingIntensity) {
        fragment.binding.intensityGroup.selectItem(trainingIntensity.value)
    }
}
