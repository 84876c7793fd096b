/*
 * Dismisses the given workout overview dialog on any click.
 */
package app.workout.overview

import android.view.View

class DismissClickListener(private val dialog: WorkoutSessionOverviewDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
