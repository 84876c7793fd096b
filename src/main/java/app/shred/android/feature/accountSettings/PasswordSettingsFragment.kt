/*
 * Wires the password form to PasswordSettingsViewModel. The save button runs local checks and, if
 * they pass, calls changePassword with the three field texts. The loadState observer turns each
 * outcome into progress visibility, button state, a toast and, on success, a step back. The view
 * model is scoped to this fragment by viewModels(), while the observer is bound to the view's
 * lifecycle.
 */
package app.shred.android.feature.accountSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.shred.android.R
import app.shred.android.feature.accountSettings.handlers.PasswordSettingsFragmentBase
import app.shred.android.util.event.LoadState

/**
 * Changes the password: the current one, the new one and its confirmation. The new password must
 * be filled in and match its confirmation before anything is sent; a refusal shows the server's message.
 */
class PasswordSettingsFragment : PasswordSettingsFragmentBase() {

    val viewModel: PasswordSettingsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.change_password_settings_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! asserts that each view exists in change_password_settings_fragment, so a missing
        // ID fails here rather than inside a listener later.
        val current = view.findViewById<EditText>(R.id.current_password)!!
        val newPassword = view.findViewById<EditText>(R.id.new_password)!!
        val confirm = view.findViewById<EditText>(R.id.confirm_password)!!
        val save = view.findViewById<Button>(R.id.save_button)!!
        val progress = view.findViewById<ProgressBar>(R.id.loading_indicator)!!
        view.findViewById<View>(R.id.nav_back_button)!!.setOnClickListener { activity?.onBackPressed() }

        save.setOnClickListener {
            val newText = newPassword.text.toString()
            // Checks run in order: an empty current or new password is reported first, then a
            // mismatch. For example, current "a", new "abc" and confirm "" pass the first check
            // and fail the second. An empty confirmation needs no check of its own, because it can
            // only match an empty new password, which the first branch already rejects.
            when {
                current.text.isEmpty() || newText.isEmpty() ->
                    Toast.makeText(contextWrapper, R.string.password_empty_error, Toast.LENGTH_LONG).show()
                newText != confirm.text.toString() ->
                    Toast.makeText(contextWrapper, R.string.password_mismatch_error, Toast.LENGTH_LONG).show()
                else -> viewModel.changePassword(current.text.toString(), newText, confirm.text.toString())
            }
        }

        viewModel.loadState.observe(viewLifecycleOwner) { event ->
            if (!event.markHandled()) return@observe
            progress.visibility = if (event.state == LoadState.LOADING) View.VISIBLE else View.GONE
            // Save stays disabled while a request runs, so a second tap can't start a parallel
            // change.
            save.isEnabled = event.state != LoadState.LOADING
            when (event.state) {
                LoadState.SUCCESS -> {
                    Toast.makeText(contextWrapper, R.string.password_changed, Toast.LENGTH_LONG).show()
                    activity?.onBackPressed()
                }
                // The event's own message is shown when present; otherwise a generic error string
                // is used.
                LoadState.ERROR -> Toast.makeText(contextWrapper, event.message ?: getString(R.string.password_change_error), Toast.LENGTH_LONG).show()
                LoadState.LOADING -> Unit
            }
        }
    }
}
