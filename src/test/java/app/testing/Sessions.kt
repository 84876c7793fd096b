/*
 * Helpers that drive a workout session through its own UI. startTheStartedWorkout takes the
 * WorkoutPathActivity intent that a screen started, builds that activity, presses Start and
 * returns the session fragment once it is loaded. finishTheWorkout repeatedly calls
 * finishCurrentPage, which clicks the current page's controls, until the session reaches
 * CompletedState. Every step waits through waitFor, which runs the main looper and fails after 10
 * s.
 */
package app.testing

import android.app.Activity
import android.view.View
import app.shred.android.R
import app.shred.android.feature.workout.circuit.WorkoutSessionState
import app.shred.android.feature.workout.presentation.WorkoutPathActivity
import app.shred.android.feature.workout.presentation.WorkoutSessionFragment
import app.shred.android.feature.workout.presentation.pages.circuit.CircuitOverviewPageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.exercise.ExerciseRepPageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.exercise.ExerciseTimerEachSidePageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.exercise.ExerciseTimerPageFragment
import app.shred.android.feature.workout.presentation.pages.view.ExercisePageOrganism
import app.shred.android.feature.workout.presentation.workoutSelection.WorkoutStartSelectionFragment
import app.workout.circuit.exercise.ui.ExerciseRestDialogFragment
import org.robolectric.Shadows.shadowOf

/** Opens the workout path that [screen] started, presses Start on its selection screen and returns the loaded session. */
fun startTheStartedWorkout(screen: Activity): WorkoutSessionFragment {
    // Peeking leaves the started intent in place; nextStartedActivity below then consumes it.
    waitFor("the workout path") { shadowOf(screen).peekNextStartedActivity() != null }
    val path = buildActivity(WorkoutPathActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
    // A lambda, so each poll searches the fragments again as they get created.
    val selection = { allFragments(path.supportFragmentManager).filterIsInstance<WorkoutStartSelectionFragment>().firstOrNull() }
    waitFor("the selection screen") { selection()?.binding?.startWorkoutButton?.visibility == View.VISIBLE }
    selection()!!.binding!!.startWorkoutButton.performClick()
    val session = { allFragments(path.supportFragmentManager).filterIsInstance<WorkoutSessionFragment>().firstOrNull() }
    waitFor("the session") { session()?.viewModel?.stateLiveData?.value is WorkoutSessionState.LoadedState }
    return session()!!
}

/** Uses the current page's own controls to get past it: the overview's next, an exercise's timer and done, the rest's next. */
fun finishCurrentPage(session: WorkoutSessionFragment) {
    // Asks the session's adapter for the fragment at the pager's current item, then waits until
    // that instance is resumed and has a view.
    val page = session.adapter.createFragment(session.binding!!.vpSession.currentItem)
    waitFor("the page ${page.javaClass.simpleName}") { page.isResumed && page.view != null }
    // Null for views that are not ExercisePageOrganism, such as the overview's; it is only
    // dereferenced on exercise pages.
    val body = (page.view as? ExercisePageOrganism)?.exerciseBodyMolecule
    when (page) {
        is CircuitOverviewPageFragment -> page.requireView().findViewById<View>(R.id.button_next)!!.performClick()
        is ExerciseRepPageFragment -> {
            body!!.checkButton.performClick()
            // A rep page may open a rest dialog after its check; that dialog's next button moves
            // on.
            if (page.showRestDialog) {
                val rest = { allFragments(session.childFragmentManager).filterIsInstance<ExerciseRestDialogFragment>().firstOrNull() }
                waitFor("the rest") { rest()?.view != null }
                rest()!!.requireView().findViewById<View>(R.id.next_button)!!.performClick()
            }
        }
        is ExerciseTimerPageFragment, is ExerciseTimerEachSidePageFragment -> {
            // Timer pages take a click on the countdown before their check button.
            body!!.exerciseTimerCountDownMolecule.performClick()
            body.checkButton.performClick()
        }
        else -> error("unexpected page $page")
    }
}

/** Gets past each page of the session with its own controls until the workout is complete. */
fun finishTheWorkout(session: WorkoutSessionFragment) {
    val pager = session.binding!!.vpSession
    // Stops as soon as the view model reports CompletedState.
    while (session.viewModel.stateLiveData.value !is WorkoutSessionState.CompletedState) {
        val position = pager.currentItem
        finishCurrentPage(session)
        // Also accepts CompletedState, so a last page that completes without moving the pager does
        // not time out.
        waitFor("the page after $position") {
            pager.currentItem != position || session.viewModel.stateLiveData.value is WorkoutSessionState.CompletedState
        }
    }
}
