/*
 * Reacts once to the last-exercise signal. It consumes the event so a redelivered value is
 * ignored, and on true it pauses the video and asks the view model to finish.
 */
package app.shred.android.ui.workout.beginnermode.exercise

import androidx.lifecycle.Observer
import app.shred.android.util.event.Resource

internal class ExitEventObserver(
    private val fragment: BeginnerExerciseFragment
) : Observer<Resource<Boolean>> {
    override fun onChanged(lastExerciseEvent: Resource<Boolean>) {
        if (!lastExerciseEvent.consumed) {
            lastExerciseEvent.consume()
            if (lastExerciseEvent.data == true) {
                fragment.binding.exerciseVideoView.pauseVideo()
                fragment.workoutViewModel.triggerFinish()
            }
        }
    }
}
