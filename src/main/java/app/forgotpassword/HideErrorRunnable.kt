/*
 * Hides an error banner and returns the status bar color to transparent; as a Runnable it can be
 * posted to run later.
 */
package app.forgotpassword

import android.graphics.Color
import android.view.View
import android.view.Window
import android.widget.LinearLayout

class HideErrorRunnable(
    private val errorView: LinearLayout,
    private val window: Window,
) : Runnable {

    override fun run() {
        errorView.visibility = View.GONE
        window.statusBarColor = Color.TRANSPARENT
    }
}
