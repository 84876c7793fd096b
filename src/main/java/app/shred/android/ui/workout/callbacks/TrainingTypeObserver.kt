/*
 * Reflects a training type change on the start screen by selecting the matching style item. It
 * then launches a coroutine tied to the view lifecycle, which runs once the view is started.
 */
package app.shred.android.ui.workout.callbacks

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.ui.workout.StartWorkoutFragment

class TrainingTypeObserver(val fragment: StartWorkoutFragment) : Observer<TrainingType> {
    override fun onChanged(trainingType: TrainingType) {
        fragment.binding.styleGroup.selectItem(trainingType.value())

        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            trainingTypeObserverCoroutine(trainingType)
        }
    }
}
