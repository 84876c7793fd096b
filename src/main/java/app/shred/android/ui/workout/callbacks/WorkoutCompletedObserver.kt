/*
 * Fills the workout-completed summary from an observed WorkoutProgress and the view model's
 * current training. It sets the title, the exercise count, the plan share, the duration, the style
 * and the muscle split. For cardio trainings it then swaps in blue graphics and hides three
 * panels. Nothing changes while currentTraining is null.
 */
package app.shred.android.ui.workout.callbacks

import android.view.View
import androidx.lifecycle.Observer
import app.shred.android.R
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.logic.workout.callbacks.WorkoutConfigurationType
import app.shred.android.model.WorkoutProgress
import app.shred.android.ui.workout.WorkoutCompletedFragment
import app.shred.android.util.event.TextHelper
import java.util.Locale

class WorkoutCompletedObserver<T>(private val fragment: WorkoutCompletedFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // This is an unchecked cast, so emitting any type other than WorkoutProgress throws
        // ClassCastException.
        val workoutProgress = value as WorkoutProgress
        val training = fragment.viewModel.currentTraining.value
        if (training != null) {
            fragment.binding!!.titleText.text = fragment.getString(
                R.string.great_workout_mask,
                fragment.viewModel.shredAppSettings.firstName
            )
            fragment.binding!!.totalExercisesValueText.text = String.format(
                Locale.US,
                "%d",
                training.workout.circuitsModel.sumOf { it.exercises.size }
            )
            // Integer division truncates, so 3 planned workouts shows "33%", and a count of zero
            // throws ArithmeticException.
            fragment.binding!!.onTrackValueText.text =
                String.format(
                    Locale.US,
                    "%d%%",
                    100 / fragment.viewModel.shredAppSettings.workoutsNumberInPlanning
                )
            // The duration is passed in seconds, so 45 minutes becomes 2700.
            fragment.binding!!.timePanelText.text = TextHelper.formatDuration(
                workoutProgress.baseWorkoutDurationInMinutes * 60
            )
            // GYM reads gymTrainingType, and any other environment reads homeTrainingType; if that
            // type is null, the text is set to null.
            fragment.binding!!.stylePanelText.text =
                if (fragment.viewModel.trainingEnvironment.value == WorkoutConfigurationType.GYM) {
                    fragment.viewModel.gymTrainingType.value?.humanReadableString
                } else {
                    fragment.viewModel.homeTrainingType.value?.humanReadableString
                }
            fragment.binding!!.muscleSplitText.text =
                training.workout.uiDisplayName

            // override background graphics for Cardio workouts
            if (training.workout.trainingType?.let { TrainingType.isCardioTraining(it) } == true) {
                // This branch runs only when trainingType is non-null and isCardioTraining returns
                // true; a null type keeps the default graphics.
                fragment.binding!!.cardioIcon.setImageDrawable(
                    fragment.requireContext().getDrawable(R.drawable.ic_quick_cardio)
                )
                fragment.binding!!.totalExercisesValueText.background =
                    fragment.requireContext().getDrawable(R.drawable.blue_circle)
                fragment.binding!!.onTrackValueText.background =
                    fragment.requireContext().getDrawable(R.drawable.blue_circle)
                fragment.binding!!.timePanelText.setTextColor(
                    fragment.requireContext().getColor(R.color.cardio_blue)
                )
                fragment.binding!!.stylePanelText.setTextColor(
                    fragment.requireContext().getColor(R.color.cardio_blue)
                )
                // On cardio trainings these panels are hidden after their values have already been
                // set above.
                fragment.binding!!.totalExercisesContainer.visibility = View.GONE
                fragment.binding!!.workoutStyleDescriptionContainer.visibility = View.GONE
                fragment.binding!!.quickCardioPanel.visibility = View.GONE
            }
        }
    }
}
