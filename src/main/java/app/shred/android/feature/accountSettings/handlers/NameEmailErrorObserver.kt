/*
 * Error consumer that reports a failed request through usernameCheckResult, not saveResult.
 */
package app.shred.android.feature.accountSettings.handlers

import app.shred.android.feature.accountSettings.NameEmailSettingsViewModel
import app.shred.android.util.event.LoadState
import app.shred.android.util.event.Resource
import io.reactivex.functions.Consumer

class NameEmailErrorObserver<T> constructor(
  private val viewModel: NameEmailSettingsViewModel,
) : Consumer<T> {
  override fun accept(t: T) {
    // Sends an empty name as data, along with the throwable's message, which may be null.
    viewModel.usernameCheckResult.value =
      Resource(LoadState.ERROR, "", (t as Throwable).message)
  }
}
