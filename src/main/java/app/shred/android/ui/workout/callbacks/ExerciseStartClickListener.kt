/*
 * Starts a cardio exercise when its start control is clicked. It marks the workout started, swaps
 * the start label for the timer text, sets up the timer from the exercise and starts the circular
 * timer view.
 */
package app.shred.android.ui.workout.callbacks

import android.view.View

import app.shred.android.model.ExerciseModel
import app.shred.android.ui.workout.callbacks.ExerciseCardioFragment

class ExerciseStartClickListener(private val fragment: ExerciseCardioFragment, private val exercise: ExerciseModel):
    View.OnClickListener {

    /**
     * Starts exercise timer
     *
     * @param view
     */
    override fun onClick(view: View?) {
        fragment.workoutViewModel.startWorkout()
        fragment.binding!!.tvTimer.visibility = View.VISIBLE
        fragment.binding!!.tvTimerStart.visibility = View.GONE

        fragment.initTimerFromSet(exercise)

        //Start the circular timer view
        fragment.binding!!.timerView.start()

        // Play/pause handling is attached only after the timer starts.
        fragment.binding!!.playPauseButton.setOnClickListener(
            PlayPauseClickListener(fragment)
        )

        //Enable complete button
        fragment.enableCompleteButton()
    }
}
