/*
 * Handles taps from the workout list by item type: the progress and info types open an
 * AlertDialog, StartWorkout launches the workout path directly, and a plain Item opens a bottom
 * sheet from which the user can start the workout or close the sheet. Settings taps navigate to
 * the training settings screen through the activity's main nav host. Each dialog is built on
 * demand with the fragment's context and the TransparentDialog style, and this class keeps no
 * reference to it.
 */
package app.shred.android.ui.main.training.listeners

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import app.shred.android.R
import app.shred.android.databinding.DialogLayoutCurrentWorkoutBinding
import app.shred.android.databinding.DialogLayoutWorkoutProgressBinding
import app.shred.android.model.WorkoutItem
import app.shred.android.ui.main.training.TrainingFragment
import app.shred.android.ui.main.training.recent.list.ItemType
import app.shred.android.ui.main.training.recent.list.TrainingAction
import app.shred.android.ui.main.training.recent.list.WorkoutListener
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Shows the dialog popups.
 *
 * @constructor
 * @property fragment The parent fragment.
 */
internal class WorkoutDialogCallback(
    private val fragment: TrainingFragment
) : WorkoutListener {

    /**
     * @inheritdoc
     */
    @Suppress("SpellCheckingInspection")
    override fun onWorkoutAction(action: ItemType, workout: WorkoutItem) {
        // The when covers ItemType.RecommendedProgress, RecommendedInfo, StartWorkout and Item.
        when (action) {
            ItemType.RecommendedProgress -> {
                val binding = DialogLayoutWorkoutProgressBinding
                        .inflate(
                                LayoutInflater.from(fragment.requireContext()), null, false
                        )
                val alertDialog = AlertDialog.Builder(fragment.requireContext(), R.style.TransparentDialog)
                        .setView(binding.root)
                        .create()

                // The progress bar and title both take workout.progress, while the message is
                // formatted with the values 5, 0 and 0.
                binding.progressBar.progress = workout.progress
                binding.dialogTitle.text = fragment.getString(
                        R.string.workout_progress, workout.progress
                )
                binding.dialogMessage.text = fragment
                        .getString(
                                R.string.workout_progress_dialog_message,
                                5, 0, 0
                        )

                alertDialog.show()
            }

            // The info dialog shows a static layout; nothing from workout is bound to it.
            ItemType.RecommendedInfo -> {
                val view = View.inflate(
                        fragment.requireContext(), R.layout.dialog_layout_workout_info, null
                )
                val alertDialog = AlertDialog.Builder(fragment.requireContext(), R.style.TransparentDialog)
                        .setView(view)
                        .create()
                alertDialog.show()
            }

            // No dialog is shown here; the workout id goes straight to launchWorkoutPath.
            ItemType.StartWorkout -> {
                fragment.launchWorkoutPath(workout.id)
            }

            ItemType.Item -> {
                val binding = DialogLayoutCurrentWorkoutBinding.inflate(
                        LayoutInflater.from(fragment.requireContext()), null, false
                )
                val dialog = BottomSheetDialog(fragment.requireContext(), R.style.TransparentDialog)
                dialog.setContentView(binding.root)

                // Set on click listeners for close and start workout.
                val startListener = StartWorkoutClickListener(
                        fragment, workout, dialog
                )
                // Both listeners hold this same dialog: the start listener sets the workout as
                // current in the view model scope and then dismisses, while the dismiss listener
                // only closes it.
                val dismissListener = DismissDialogClickListener(dialog)

                binding.dialogPositive.setOnClickListener(startListener)
                binding.dialogNegative.setOnClickListener(dismissListener)

                dialog.show()
            }
        }
    }

    /**
     * @inheritdoc
     */
    override fun onSettingsClick(action: TrainingAction) {
        when (action) {
            TrainingAction.TRAINING_SETTINGS -> {
                val activity = fragment.activity
                // fragment.activity is null when the fragment is not attached, and the navigation
                // is then skipped without notice.
                if (activity != null) {
                    activity.findNavController(R.id.nav_main_host_fragment)
                    .navigate(R.id.nav_training_settings_fragment, null, null)
                }
            }
        }
    }
}
