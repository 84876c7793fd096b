/*
 * Casts the emitted value to Training and publishes it to the coaching notes view model's
 * trainingLiveData; a non-Training value throws ClassCastException.
 */
package app.shred.android.logic.workout.callbacks

import app.shred.android.logic.workout.CoachingNotesViewModel
import app.shred.android.model.Training
import io.reactivex.functions.Consumer

class CoachingNotesTrainingConsumer<T>(
    private val viewModel: CoachingNotesViewModel
) : Consumer<T> {
    override fun accept(trainingModel: T) {
        val trainingValue = trainingModel as Training
        viewModel.trainingLiveData.value = trainingValue
    }
}
