/*
 * Singleton show listener that finds the Material sheet container and forces the dialog's behavior
 * to expanded, so the sheet does not open half-collapsed. It holds no state, so one instance
 * serves every dialog.
 */
package app.mellebex.ui

import android.content.DialogInterface
import android.view.View
import app.shred.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Expands the bottom sheet once the dialog is shown.
 */
object BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // The cast throws if this listener is set on any other dialog type.
        val dlg = dialogInterface as BottomSheetDialog
        val sheet = dlg.findViewById<View>(R.id.design_bottom_sheet)
        // Without the container view, nothing is changed.
        sheet?.let {
            dlg.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            it.parent.parent.requestLayout()
        }
    }
}
