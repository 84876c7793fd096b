/*
 * Makes two views act as a mutually exclusive toggle pair that picks a QuickType on the
 * completed-workout screen. A click flips this view, always deactivates the other view and reports
 * the resulting choice to WorkoutCompletedFragment.setQuickType.
 */
package app.shred.android.ui.workout.callbacks

import android.view.View
import app.shred.android.model.QuickType
import app.shred.android.ui.workout.WorkoutCompletedFragment

class QuickTypeClickListener(
    private val fragment: WorkoutCompletedFragment,
    private val toggleView: View,
    private val otherView: View,
    private val quickType: QuickType
) : View.OnClickListener {

    override fun onClick(view: View) {
        toggleView.isActivated = !toggleView.isActivated
        otherView.isActivated = false

        // Clicking an already active view deactivates it and clears the selection with null rather
        // than keeping the previous type.
        if (toggleView.isActivated) {
            WorkoutCompletedFragment.setQuickType(fragment, quickType)
        } else {
            WorkoutCompletedFragment.setQuickType(fragment, null)
        }
    }
}
