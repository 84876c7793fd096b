/*
 * Handles Next on the circuit overview dialog. It cross-fades between the scroll view plus Next
 * button and the progress indicator over transitionDuration. Its callback then scrolls the
 * overview back to the top and emits a session action chosen by overview type.
 */
package app.shred.android.feature.workout.circuit

import android.view.View
import app.shred.android.util.crossFadeViews

class OverviewNextClickListener(private val quickWorkoutCircuitOverviewDialogFragment: QuickWorkoutCircuitOverviewDialogFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
       quickWorkoutCircuitOverviewDialogFragment.apply {
           crossFadeViews(
               transitionDuration,
               listOf(
                   binding!!.nsvExerciseOverview,
                   binding!!.buttonNext,
               ),
               listOf(binding!!.progressIndicator)
           ) {
               binding!!.nsvExerciseOverview.scrollTo(0, 0)

               // The when covers both overview types, so adding a type forces a choice of action
               // here.
               val action = when (uiModel.overviewType) {
                   QuickWorkoutCircuitOverviewUiModel.QuickWorkoutCircuitOverviewType.Cardio -> WorkoutSessionAction.OnNoteAdded
                   QuickWorkoutCircuitOverviewUiModel.QuickWorkoutCircuitOverviewType.Hiit -> WorkoutSessionAction.OnSaveSession
               }

               actionChannel.tryEmit(action)
           }
       }
    }
}
