/*
 * Click handler that closes the account settings fragment's progress dialog.
 */
package app.shred.android.feature.accountSettings.handlers

import android.view.View
import app.shred.android.feature.accountSettings.AccountSettingsFragment

class AccountDismissClickListener constructor(
  private val fragment: AccountSettingsFragment
) : View.OnClickListener {
  override fun onClick(view: View?) {
    // Does nothing when the fragment has no dialog.
    fragment.progressDialog?.dismiss()
  }
}
