package app.shred.android.ui.main.training.listeners

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Dismisses the given [dialog] on click.
 *
 * @property dialog The dialog to dismiss.
 * @constructor
 */
internal class DismissDialogClickListener(
    private val dialog: BottomSheetDialog
) : View.OnClickListener {

    /**
     * @inheritdoc
     */
    override fun onClick(view: View) {
        // Used for the negative button, so closing the sheet leaves the current workout unchanged.
        dialog.dismiss()
    }
}
