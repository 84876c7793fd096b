/*
 * Click listener that only dismisses the dialog it was built with, whatever view was clicked.
 */
package app.shred.android.ui.tabs

import android.view.View
import androidx.appcompat.app.AlertDialog

class CloseDialogClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
