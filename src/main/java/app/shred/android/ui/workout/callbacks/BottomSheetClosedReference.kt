/*
 * Clears the fragment's showIntro flag when invoked as a bottom-sheet-closed callback.
 */
package app.shred.android.ui.workout.callbacks

import app.shred.android.ui.workout.WorkoutInProgressFragment

class BottomSheetClosedReference(
    private val fragment: WorkoutInProgressFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showIntro = false
    }
}
