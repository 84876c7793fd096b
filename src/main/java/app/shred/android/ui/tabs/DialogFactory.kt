/*
 * Builds two kinds of AlertDialog from custom layouts in the TransparentDialog style and returns
 * them without showing them, so the caller must call show(). The general dialog has a title, a
 * message and two buttons: the first runs a task through LoadingDialogClickListener, and the
 * second just closes. The warning dialog has an icon, a message and one button, which runs a
 * callback and then closes through the nested DismissClickListener. Both dialogs are
 * non-cancelable, so back presses and outside taps do nothing and the buttons are the only way
 * out.
 */
package app.shred.android.ui.tabs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.shred.android.R

class DialogFactory {

    companion object {
        fun createGeneralDialog(
            context: Context,
            title: String,
            message: String,
            firstButtonText: String,
            secondButtonText: String,
            task: () -> Unit
        ): AlertDialog {

            // Each non-null assertion below throws while the dialog is being built if the inflated
            // layout lacks that id.
            val dialogView: View = ViewGroup.inflate(context, R.layout.dialog_general, null)
            val dialogTitleTV : TextView = dialogView.findViewById<TextView>(R.id.dialog_title)!!
            val dialogContentTV : TextView = dialogView.findViewById<TextView>(R.id.dialog_message)!!
            val actionBtn : Button = dialogView.findViewById<Button>(R.id.first_action_button)!!
            val closeBtn : Button = dialogView.findViewById<Button>(R.id.second_action_button)!!
            val progressBar : ProgressBar = dialogView.findViewById<ProgressBar>(R.id.loading_indicator)!!

            dialogTitleTV.text = title
            dialogContentTV.text = message

            actionBtn.text = firstButtonText
            closeBtn.text = secondButtonText

            val dialog = AlertDialog.Builder(context, R.style.TransparentDialog)
                .setView(dialogView)
                .create()

            dialog.setCancelable(false)
            // The progress bar starts hidden and appears only when the first button is tapped.
            progressBar.visibility = View.GONE

            actionBtn.setOnClickListener(LoadingDialogClickListener(progressBar, actionBtn, closeBtn, task, dialog))
            closeBtn.setOnClickListener(CloseDialogClickListener(dialog))

            return dialog
        }

        fun createWarningDialog(
            context: Context,
            iconResId: Int,
            message: String,
            buttonText: String,
            onDismissClick: () -> Unit
        ): AlertDialog {

            val dialogView: View = ViewGroup.inflate(context, R.layout.dialog_warning, null)
            val dialogIconIV : ImageView = dialogView.findViewById<ImageView>(R.id.dialog_image_icon)!!
            val dialogContentTV : TextView = dialogView.findViewById<TextView>(R.id.dialog_message)!!
            val actionBtn : Button = dialogView.findViewById<Button>(R.id.dialog_button)!!

            dialogIconIV.setImageResource(iconResId)
            dialogContentTV.text = message
            actionBtn.text = buttonText

            val dialog = AlertDialog.Builder(context, R.style.TransparentDialog)
                .setView(dialogView)
                .setCancelable(false)
                .create()

            actionBtn.setOnClickListener(DismissClickListener(onDismissClick, dialog))

            return dialog
        }

        /**
         * Runs the caller's callback before dismissing, so the callback executes while the dialog
         * is still showing.
         */
        private class DismissClickListener(
            private val onDismissClick: () -> Unit,
            private val dialog: AlertDialog
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                onDismissClick.invoke()
                dialog.dismiss()
            }
        }
    }
}
