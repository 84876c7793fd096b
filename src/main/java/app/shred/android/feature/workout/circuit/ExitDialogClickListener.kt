/*
 * Dialog click handler that, whichever button was pressed, sends SessionAction.OnFinishedExercise
 * through the held fragment's view model action channel.
 */
package app.shred.android.feature.workout.circuit

import android.content.DialogInterface

import app.shred.android.feature.workout.presentation.WorkoutSessionFragment
import app.shred.android.util.send

class ExitDialogClickListener(
    private val fragment: WorkoutSessionFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.actionChannel.send(SessionAction.OnFinishedExercise)
    }
}
