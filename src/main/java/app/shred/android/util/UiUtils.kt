/*
 * Builds a support email prefilled with the user's name, device and app version and hands it to an
 * email app; it also hides the soft keyboard for the focused view of a fragment's activity.
 */
package app.shred.android.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

internal fun Context.composeEmailWithUserInfo(sendTo: Array<String>, userName: String?) {
        val dataMap = mutableMapOf<String, String>()

        // A null userName leaves no "username" key, so the body's first line reads "Not logged
        // in".
        userName?.let { dataMap["username"] = it }

        // Gives text such as "<device> <model> API: 34", the last part being the SDK level.
        val fmtDevice = StringBuilder()
                .append(Build.DEVICE)
                .append(" ")
                .append(Build.MODEL)
                .append(" API: ")
                .append(Build.VERSION.SDK_INT)
                .toString()

        dataMap["device"] = fmtDevice
        dataMap["version"] = "1.8.8"

        val temp = StringBuilder()
        temp.run {
                append(if (dataMap.containsKey("username")) "Username: ${dataMap["username"]}\n" else "Not logged in\n")

                append("Device: ${dataMap["device"]}\n")
                append("Version: ${dataMap["version"]} (Android)\n")
        }

        val emailBody = temp.toString()

        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                // A mailto: URI with ACTION_SENDTO lets only email apps handle the intent; the
                // recipients go in EXTRA_EMAIL.
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, sendTo)
                putExtra(Intent.EXTRA_SUBJECT, "App Support Request: Android")
                putExtra(Intent.EXTRA_TEXT, emailBody)
        }

        // When no app can handle the intent, nothing is sent and no error is raised.
        if (emailIntent.resolveActivity(packageManager) != null) {
                startActivity(emailIntent)
        }
}

fun Fragment.hideSoftKeyboard() {
        // A fragment with no activity, or an activity with no focused view, leaves the keyboard as
        // it is.
        activity?.let {
                if (it.currentFocus != null) {
                        val inputMethodManager =
                                it.getSystemService(
                                        Context.INPUT_METHOD_SERVICE
                                ) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(it.currentFocus!!.windowToken, 0)
                }
        }
}
