/*
 * Error consumer for the password change; it posts ERROR with false and the throwable's message to
 * loadState, the same LiveData that PasswordUpdateObserver fills.
 */
package app.shred.android.feature.accountSettings.handlers

import app.shred.android.feature.accountSettings.PasswordSettingsViewModel
import app.shred.android.util.event.LoadState
import app.shred.android.util.event.Resource
import io.reactivex.functions.Consumer

class PasswordErrorObserver<T> constructor(
  private val viewModel: PasswordSettingsViewModel,
) : Consumer<T> {
  override fun accept(t: T) {
    viewModel.loadState.value =
      Resource(LoadState.ERROR, false, (t as Throwable).message)
  }
}
