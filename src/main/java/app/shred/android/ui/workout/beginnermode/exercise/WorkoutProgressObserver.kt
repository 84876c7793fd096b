/*
 * Fills the completed-workout title and duration when progress arrives, using the training the
 * view model currently holds; if none is set yet, nothing changes. The duration comes in minutes
 * and is passed on as seconds, so 30 becomes 1800.
 */
package app.shred.android.ui.workout.beginnermode.exercise

import androidx.lifecycle.Observer
import app.shred.android.model.WorkoutProgress
import app.shred.android.ui.workout.beginnermode.BeginnerModeCompletedWorkoutFragment
import app.shred.android.util.event.TextHelper

class WorkoutProgressObserver(
    private val fragment: BeginnerModeCompletedWorkoutFragment
) : Observer<WorkoutProgress> {
    override fun onChanged(workoutProgress: WorkoutProgress) {
        fragment.workoutViewModel.currentTraining.value?.let { training ->
            fragment.binding!!.workoutTitleText.text = training.workout.getLocalizedName()
            fragment.binding!!.workoutDurationText.text =
                TextHelper.formatDuration(workoutProgress.baseWorkoutDurationInMinutes * 60)
        }
    }
}
