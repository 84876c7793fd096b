/*
 * Turns a WorkoutData value into the workout list on the training screen and picks which panel
 * fills the fragment's frame. It first suspends to ask the view model for a custom workout in
 * progress. It then drops its result if the view model's workoutData has moved on to another value
 * in the meantime. With data present, the list starts with either an intro card or the last
 * completed workout, followed by the workouts, and the frame shows the trainer tip, the training
 * chart or the post-workout message. It then syncs the plan switch, replaces the adapter items and
 * asks the fragment to refresh the list; with null data only doItAgainPending is reset.
 */
package app.shred.android.ui.main.training.listeners

import app.shred.android.R
import app.shred.android.data.api.enums.CoachingStyle
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.model.Gender
import app.shred.android.model.WorkoutData
import app.shred.android.model.WorkoutItem
import app.shred.android.ui.main.training.TrainingFragment

/**
 * Builds the training list from [data] and updates the training views.
 */
internal suspend fun processTrainingData(fragment: TrainingFragment, data: WorkoutData?) {
    // Get any custom workouts which are in progress, and should be displayed.
    val customWorkoutInProgress = fragment.viewModel.getCustomWorkoutInProgress(data?.workouts)
    // A newer value came while this one waited (each value runs its own call, answered in any order): only the newest may fill the list.
    if (data !== fragment.viewModel.workoutData.value) return

    // The in-progress custom workout, if any, is inserted at index 0 so it comes before the plan's
    // workouts: plan workouts [A, B] plus custom C give [C, A, B].
    val workoutList = mutableListOf<WorkoutItem>().apply {
        data?.workouts?.let { addAll(it) }
        customWorkoutInProgress?.let { add(0, it) }
    }

    // Make sure #doItAgainPending is false.
    fragment.doItAgainPending = false

    // items is what the adapter finally shows: one header entry (intro card or last completed
    // workout) followed by workoutList.
    val items: MutableList<WorkoutItem> = ArrayList()
    if (data != null) {

        // If no workout was ever finished, show intro text.
        if (data.completedWorkout == null) {
            // The intro card is a WorkoutItem built only from a title and a subtitle string.
            val title = fragment.getString(R.string.workout_path)
            val subtitle = fragment.getString(R.string.swipe_to_continue)
            items.add(WorkoutItem(title, subtitle))
            items.addAll(workoutList)

            // Display trainer tip.
            if (data.workouts.isNotEmpty()
                    && fragment.shredAppSettings.completedWorkoutNumber == 0) {

                // The coach preference picks the trainer icon and the name placed in the tip
                // title; any value other than Gender.FEMALE takes the else branch.
                if (fragment.viewModel.getCoachPreference() == Gender.FEMALE) {
                    fragment
                            .trainerTipLayoutBinding
                            .trainerIcon
                            .setImageResource(R.drawable.ic_shannon_trainer_round)
                    fragment.trainerTipLayoutBinding.trainerTipTitle.text =
                            fragment.getString(
                                R.string.first_goal_from_value,
                                fragment.getString(R.string.shannon)
                            )
                } else {
                    fragment.trainerTipLayoutBinding.trainerIcon
                            .setImageResource(R.drawable.trainer_adam_logo)
                    fragment.trainerTipLayoutBinding.trainerTipTitle.text =
                            fragment.getString(
                                R.string.first_goal_from_value,
                                fragment.getString(R.string.adam)
                            )
                }


                // POSITIVE selects the regular masks and every other style the intense ones; both
                // fill the title with the user's first name and the message with the first
                // workout's lowercased title, and indexing [0] relies on the isNotEmpty check
                // above.
                if (fragment.shredAppSettings.coachingStyle === CoachingStyle.POSITIVE) {
                    val title =
                        fragment.getString(
                            R.string.first_training_title_mask,
                            fragment.shredAppSettings.firstName
                        )
                    val workoutName = data.workouts[0].title.lowercase()
                    val messageText =
                        fragment.getString(R.string.first_training_tip_mask, workoutName)
                    fragment.setTrainerTipText(title, messageText)
                } else {
                    val title =
                        fragment.getString(
                            R.string.first_training_title_mask_intense,
                            fragment.shredAppSettings.firstName
                        )
                    val workoutName = data.workouts[0].title.lowercase()
                    val messageText =
                        fragment.getString(R.string.first_training_tip_mask_intense, workoutName)
                    fragment.setTrainerTipText(title, messageText)
                }

                // The frame shows one panel at a time, so it is cleared before the tip is added;
                // on this intro path with no tip, the frame is left as it was.
                fragment.binding!!.frame.removeAllViews()
                fragment.binding!!.frame.addView(fragment.trainerTipLayoutBinding.root)
            }
        }
        // Otherwise show last completed workout and chart background.
        else {
            // completedWorkout is known to be non-null in this branch, so it always becomes the
            // header entry.
            data.completedWorkout?.let { items.add(it) }
            items.addAll(workoutList)

            // Once any workout was completed, the chart is the default panel.
            fragment.binding!!.frame.removeAllViews()
            fragment.binding!!.frame.addView(fragment.trainingChartLayoutBinding.root)

            // Show post workout feedback.
            if (fragment.workoutFinished) {

                // A just-finished workout replaces the chart with the post-workout message;
                // tapping its first icon swaps back to the chart through
                // WorkoutViewSwitchClickListener.
                fragment.binding!!.frame.removeAllViews()
                fragment.binding!!.frame.addView(fragment.postWorkoutMessageLayoutBinding.root)
                fragment.postWorkoutMessageLayoutBinding
                        .firstIcon
                        .setOnClickListener(
                                WorkoutViewSwitchClickListener(fragment)
                        )

                // Cleared so the message appears once per finished workout; the next data value
                // shows the chart.
                fragment.workoutFinished = false
            }
        }

        // The switch position is the ordinal of the stored training plan as mapped by
        // fromTrainingPlan.
        fragment.binding!!.switchTrainingPlan.postSetState(
            TrainingPlan.run { fragment.viewModel.shredAppSettings.trainingPlan.fromTrainingPlan() }.ordinal,
            false
        )
        val adapter = fragment.workoutAdapter
        // paused follows data.isWorkoutInProgress on every refresh.
        adapter.paused = data.isWorkoutInProgress

        // Refresh adapter with new items.
        adapter.items.clear()
        // The old items are fully replaced and no diff is computed, so notifyDataSetChanged
        // redraws every row.
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()

        fragment.refreshWorkoutList()
    }


}
