/*
 * Closes the exercise options dialog after a save. Only an unconsumed result whose consumed value
 * is true runs the saved callback, and then the dialog is dismissed.
 */
package app.shred.android.ui.workout.callbacks

import androidx.lifecycle.Observer
import app.shred.android.util.event.Resource

class WorkoutFinishObserver(private val owner: ExerciseOptionsFragment) : Observer<Resource<Boolean?>> {
    override fun onChanged(tResource: Resource<Boolean?>) {
        if (!tResource.consumed && tResource.consume() == true) {
            owner.onAlternateExerciseSaved.invoke()
            owner.dismiss()
        }
    }
}
