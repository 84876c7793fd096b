/*
 * Turns each side effect from the session view model into fragment UI work: dialogs, bottom
 * sheets, toasts, page updates and the round indicator. Calling invoke suspends for as long as the
 * effects flow keeps emitting, and events are handled one at a time in arrival order. The
 * fragment's resumed flag is shared state here: the loading and close-dialog events clear it, and
 * showing exercise options sets it. Several dialogs get the view model's action channel and
 * effects flow, so their input goes back into this same loop.
 */
package app.shred.android.feature.workout.circuit

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import app.shred.android.R
import app.mellebex.ui.MelleBexBottomSheet
import app.workout.alternate.ExerciseOptionsBottomSheet
import app.workout.circuit.exercise.ui.ExerciseRestDialogFragment
import app.workout.overview.WorkoutSessionOverviewDialog
import app.shred.android.feature.workout.presentation.QuickWorkoutCircuitOverviewUiModel
import app.shred.android.feature.workout.presentation.WorkoutSessionFragment
import app.shred.model.tracking.WorkoutDetail.WorkoutType2
import app.shred.android.ui.tabs.DialogFactory
import app.shred.android.ui.workout.RestBetweenExercisesFragment
import app.shred.android.util.sendDingRequest
import app.shred.android.util.workoutTypeColorRes

class SetUpObserversCollector(
    private val fragment: WorkoutSessionFragment
) {
    /**
     * Must run in a coroutine tied to the fragment's lifetime, since most branches touch its
     * context, child fragment manager or binding; requireContext throws if the fragment is
     * detached.
     */
    suspend operator fun invoke() {
        fragment.viewModel.effects.collect {
            when (it) {

                // Only clears the resumed flag; no dialog is dismissed here.
                WorkoutSessionEvent.CloseDialog -> {
                    fragment.resumed = false
                }
                WorkoutSessionEvent.ExitWorkout -> {
                    fragment.finishWorkout(isCancelled = true)
                }
                is WorkoutSessionEvent.ShowCoachTipsDialog -> {
                    // The coach tips dialog is added through a manual transaction with no tag, and
                    // gets its tips from the bundle key below.
                    val transaction = fragment.childFragmentManager.beginTransaction()
                    val coachTipsDialogFragment = CoachTipsDialogFragment()
                    coachTipsDialogFragment.arguments =
                        bundleOf("EXTRA_COACH_TIP_LIST" to it.coachTipListUiModel)
                    transaction.add(coachTipsDialogFragment, null)
                    transaction.commit()
                }
                WorkoutSessionEvent.PauseWorkout -> {
                    // When componentContext is null, no dialog is shown and the event is dropped;
                    // the stop choice is handled by ExitSessionAction.
                    fragment.componentContext?.let {
                        DialogFactory.createGeneralDialog(
                            it,
                            fragment.getString(R.string.title_cancel_workout_dialog),
                            fragment.getString(R.string.message_cancel_workout_dialog),
                            fragment.getString(R.string.stop_workout),
                            fragment.getString(R.string.continue_workout),
                            ExitSessionAction(fragment)
                        ).show()
                    }
                }
                WorkoutSessionEvent.ResumeWorkout -> {
                    // Asks whether to go back to the previous exercise; only Yes has a listener,
                    // so No just dismisses the dialog.
                    val alertDialog = AlertDialog.Builder(
                        ContextThemeWrapper(
                            fragment.requireContext(),
                            R.style.AlertDialogCustom
                        )
                    )

                    alertDialog.setMessage(R.string.alert_previous_exercise)
                    alertDialog.setPositiveButton(R.string.yes, ExitDialogClickListener(fragment))
                        .setNegativeButton(R.string.no, null).show()
                }

                is WorkoutSessionEvent.ShowExerciseOptions -> {
                    // The sheet opens only when the child fragment manager already holds at least
                    // one fragment and the last one is not a RestBetweenExercisesFragment. For
                    // example, with no child fragments, or with a rest screen on top, the event is
                    // ignored.
                    val topDialogFragment = fragment.childFragmentManager.fragments.lastOrNull()
                    val showingExerciseOptionsBottomSheet =
                        topDialogFragment != null && topDialogFragment !is RestBetweenExercisesFragment

                    if (showingExerciseOptionsBottomSheet) {
                        // Marks the session as resumed before showing the sheet; ShowLoading and
                        // CloseDialog clear this flag again.
                        fragment.resumed = true
                        val exerciseOptionsBottomSheet = ExerciseOptionsBottomSheet(
                            it.loggedReps,
                            it.workoutExerciseOptionsUiModel,
                            fragment.viewModel.actionChannel
                        )
                        exerciseOptionsBottomSheet.show(
                            fragment.childFragmentManager,
                            ExerciseOptionsBottomSheet::class.simpleName
                        )
                    }
                }

                WorkoutSessionEvent.ShowLoading -> {
                    fragment.resumed = false
                    // Every open exercise options sheet is dismissed, not only the last one added.
                    fragment.childFragmentManager.fragments
                        .filterIsInstance<ExerciseOptionsBottomSheet>()
                        .forEach { exerciseOptionsBottomSheet: ExerciseOptionsBottomSheet ->
                            exerciseOptionsBottomSheet.dismiss()
                        }
                }

                WorkoutSessionEvent.HideLoading -> {
                    // Ending the loading state sends the ding request through the context, so the
                    // fragment must still be attached.
                    fragment.requireContext().sendDingRequest()
                }

                is WorkoutSessionEvent.UpdateShownScreens -> {
                    fragment.setPages(it.workoutPages)
                }

                is WorkoutSessionEvent.ShowExerciseRestDialog -> {
                    // The rest dialog gets both the action channel and the same effects flow this
                    // loop collects, so it can read effects and send actions.
                    val dialog = ExerciseRestDialogFragment(
                        fragment.viewModel.actionChannel,
                        fragment.viewModel.effects
                    )

                    val bundle = bundleOf(
                        "bundle_key_rest_time" to it.restTimeInSeconds,
                        "bundle_key_motivational_quote" to it.motivationalQuoteUiModel,
                        "bundle_key_next_exercise_overview" to it.nextExerciseOverviewUiModel,
                        "bundle_key_accent_color_res" to it.accentColorRes
                    )
                    dialog.arguments = bundle
                    dialog.show(fragment.childFragmentManager, "")
                }

                is WorkoutSessionEvent.ShowToast -> {
                    Toast.makeText(
                        fragment.requireContext(),
                        it.message,
                        Toast.LENGTH_LONG
                    ).show()
                }

                WorkoutSessionEvent.RestartWorkout -> {
                    // Shows the workout_too_fast warning; its single button runs
                    // RefreshSessionAction on the fragment.
                    DialogFactory.createWarningDialog(
                        fragment.requireContext(),
                        R.drawable.ic_warning,
                        fragment.getString(R.string.workout_too_fast),
                        fragment.getString(R.string.sounds_good),
                        RefreshSessionAction(fragment)
                    ).show()
                }

                is WorkoutSessionEvent.ShowQuickCardioWorkoutCircuitOverviewDialog -> {
                    // Cardio takes the Interval workout colour, while the HIIT branch below
                    // takes the Amrap one.
                    QuickWorkoutCircuitOverviewDialogFragment.newInstance(
                        hideSwapFooter = it.isRecommended,
                        sideEffects = fragment.viewModel.effects,
                        actions = fragment.viewModel.actionChannel,
                        type = QuickWorkoutCircuitOverviewUiModel.QuickWorkoutCircuitOverviewType.Cardio,
                        exercises = it.exercises,
                        rounds = it.numberOfSets,
                        colorInt = workoutTypeColorRes(WorkoutType2.Interval, fragment.viewModel.workoutSessionManager.workoutStyle),
                    ).show(
                        fragment.childFragmentManager,
                        ""
                    )
                }
                is WorkoutSessionEvent.ShowQuickHiitWorkoutCircuitOverviewDialog -> {
                    // Both quick overview branches hide the swap footer when the workout is
                    // recommended and pass the effects flow and action channel; they differ only
                    // in overview type and colour.
                    QuickWorkoutCircuitOverviewDialogFragment.newInstance(
                        hideSwapFooter = it.isRecommended,
                        sideEffects = fragment.viewModel.effects,
                        actions = fragment.viewModel.actionChannel,
                        type = QuickWorkoutCircuitOverviewUiModel.QuickWorkoutCircuitOverviewType.Hiit,
                        exercises = it.exercises,
                        rounds = it.numberOfSets,
                        colorInt = workoutTypeColorRes(WorkoutType2.Amrap, fragment.viewModel.workoutSessionManager.workoutStyle)
                    ).show(
                        fragment.childFragmentManager,
                        ""
                    )
                }

                is WorkoutSessionEvent.ShowMelleBex -> {

                    // The MelleBex sheet gets the user's preferred weight unit, the measure type
                    // and the accent colour from the event, plus the action channel.
                    val addRepsBottomSheet = MelleBexBottomSheet(
                        it.userPreferredWeightMeasurement,
                        it.measureType,
                        fragment.viewModel.actionChannel,
                        it.accentColorRes
                    )
                    addRepsBottomSheet.show(
                        fragment.childFragmentManager,
                        MelleBexBottomSheet::class.java.simpleName
                    )
                }

                is WorkoutSessionEvent.ShowUpdatedCircuitRoundIndicatorProgress -> {
                    // binding is force-unwrapped, so this event arriving while binding is null
                    // throws; the dots are redrawn from the round's exercise count and the current
                    // index within it.
                    fragment.binding!!.pageIndicator.populateDots(
                        it.numExercisesInRound,
                        it.currentExerciseIndexInRound
                    )
                }

                is WorkoutSessionEvent.ShowWorkoutSessionOverviewDialog -> {
                    // The overview dialog receives the whole workout model under one bundle key
                    // and is tagged with its class name.
                    val dialog = WorkoutSessionOverviewDialog()
                    val bundle = bundleOf(
                        "bundle_key_workout_ui_model" to it.model
                    )
                    dialog.arguments = bundle
                    dialog.show(
                        fragment.childFragmentManager,
                        WorkoutSessionOverviewDialog::class.java.simpleName
                    )
                }

                // Other events are not handled by the fragment
                else -> {}
            }
        }
    }
}
