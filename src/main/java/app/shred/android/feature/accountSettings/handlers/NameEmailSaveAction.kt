/*
 * Completion action for the name and email save: it posts SUCCESS with true to saveResult, the
 * counterpart of EmailUpdateErrorObserver.
 */
package app.shred.android.feature.accountSettings.handlers

import app.shred.android.feature.accountSettings.NameEmailSettingsViewModel
import app.shred.android.util.event.LoadState
import app.shred.android.util.event.Resource
import io.reactivex.functions.Action

class NameEmailSaveAction constructor(
  private val viewModel: NameEmailSettingsViewModel,
) : Action {
  override fun run() {
    viewModel.saveResult.value = Resource(LoadState.SUCCESS, true, null)
  }
}
