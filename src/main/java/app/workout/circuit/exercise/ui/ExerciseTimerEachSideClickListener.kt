/*
 * Forwards each click as an OnDismiss action into the each-side timer page fragment's action flow
 * through tryEmit, so the click handler never suspends.
 */
package app.workout.circuit.exercise.ui

import android.view.View
import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.feature.workout.presentation.pages.circuit.exercise.ExerciseTimerEachSidePageFragment

class ExerciseTimerEachSideClickListener(
    private val fragment: ExerciseTimerEachSidePageFragment,
    name: String,
    tag: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.actionChannel.tryEmit(SessionAction.OnDismiss)
    }
}
