/*
 * When run, hides the given view by setting it to GONE.
 */
package app.registration.inject

import android.view.View

internal class HideViewRunnable(private val errorView: View) : Runnable {
    override fun run() {
        errorView.visibility = View.GONE
    }
}
