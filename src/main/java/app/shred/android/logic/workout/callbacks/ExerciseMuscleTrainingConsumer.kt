/*
 * Casts the emitted value to Training and sets it on the view model's trainings; any other type
 * throws ClassCastException.
 */
package app.shred.android.logic.workout.callbacks

import app.shred.android.logic.workout.ExerciseMuscleViewModel
import app.shred.android.model.Training
import io.reactivex.functions.Consumer

class ExerciseMuscleTrainingConsumer<T>(
    private val viewModel: ExerciseMuscleViewModel
) : Consumer<T> {
    override fun accept(trainingModel: T) {
        val trainingValue = trainingModel as Training
        viewModel.trainings.value = trainingValue
    }
}
