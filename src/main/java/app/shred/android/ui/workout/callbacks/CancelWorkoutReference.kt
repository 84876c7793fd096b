/*
 * Invoking it completes the workout through the fragment's view model.
 */
package app.shred.android.ui.workout.callbacks

class CancelWorkoutReference(private var fragment: ExerciseLogFragment): () -> Unit {
    override fun invoke() {
        fragment.workoutViewModel.completeWorkout()
    }
}
