/*
 * Handles a dialog's action button: shows the progress bar and hides both buttons so no further
 * tap can fire. It then runs the task inline on the clicking thread and dismisses the dialog.
 */
package app.shred.android.ui.tabs

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog

class LoadingDialogClickListener(
    private val progressBar : ProgressBar,
    private val actionBtn : Button,
    private val closeBtn : Button,
    private val task: () -> Unit,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        progressBar.visibility = View.VISIBLE
        actionBtn.visibility = View.GONE
        closeBtn.visibility = View.GONE

        task()

        dialog.dismiss()
    }
}
