package app.shred.android.ui.workout.callbacks

import android.view.View

import app.shred.android.ui.workout.RestBetweenExercisesFragment

/**
 * RestSkipClickListener that is called when the user presses the skip button.
 * The user will then be taken to next exercise.
 *
 * @property fragment The fragment in use.
 */
class RestSkipClickListener(private val fragment: RestBetweenExercisesFragment): View.OnClickListener {

    /**
     * Will move to next exercise
     *
     * @param view
     */
    override fun onClick(view: View) {
        //Stops timer
        fragment.stopTimers()

        // The timers are stopped first, so they cannot keep running while the model skips and the
        // next exercise is opened.
        fragment.cardioViewModel.completeExercise()

        //Move to next exercise
        fragment.dismiss()
    }
}
