/*
 * Runnable that hides the training fragment's error view, and does nothing when the fragment's
 * binding is null.
 */
package app.shred.android.ui.main.training.listeners

import android.view.View
import app.shred.android.ui.main.training.TrainingFragment

class HideErrorRunnable(private val fragment: TrainingFragment) : Runnable {
    override fun run() {
        fragment.binding?.let {
            it.errorView.visibility = View.GONE
        }
    }
}
