/*
 * Callback with no arguments that sends SessionAction.OnCancel through the fragment view model's
 * action channel each time it is invoked.
 */
package app.shred.android.feature.workout.circuit

import app.shred.android.feature.workout.presentation.WorkoutSessionFragment
import app.shred.android.util.send

class ExitSessionAction(
    private val fragment: WorkoutSessionFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.actionChannel.send(SessionAction.OnCancel)
    }
}
